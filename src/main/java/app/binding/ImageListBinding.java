/*
 * Abstract binding for a social page layout that keeps only two of its image views as fields,
 * takes one nullable fragment variable through an abstract setter, and offers an inflate helper
 * for its layout.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.social.SocialMediaFragment;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ImageListBinding extends ViewDataBinding {

    // region variables
    public @Nullable SocialMediaFragment mItem;
    // endregion

    // region items
    public final ImageView imageView;
    public final ImageView textPreviewView;
    // endregion


    public ImageListBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageOne, ImageView imageTwo,
                               ImageView imageView, TextViewL11n titleView,
                               TextViewL11n subtitleView, TextViewL11n descriptionView,
                               ImageView textPreviewView) {
        // Of the three image views and three text views passed in, only the third image parameter,
        // stored as imageView, and textPreviewView are kept; this binding gives no access to the
        // others.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textPreviewView = textPreviewView;
    }

    // region setter
    public abstract void setItem(@Nullable SocialMediaFragment item);
    // endregion

    public static final int NO_ID=0;

    /**
     * Inflates console_in_social_page through DataBindingUtil with no binding component, which
     * returns the generated binding for that layout cast to this type. attachToParent decides
     * whether the new view is added to parent.
     */
    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ImageListBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.console_in_social_page, parent, attachToParent, null);
    }
}
