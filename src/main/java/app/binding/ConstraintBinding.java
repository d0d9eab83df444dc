/*
 * Abstract data binding over a ConstraintLayout row with an image, a frame, a label, a divider and
 * top and bottom views, plus slots for an ImageOptions item and an AdDetails view model.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final View divider;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public ImageOptions item;

    public final TextViewL11n labelView;

    public AdDetails viewModel;

    public final View topView;

    public final View bottomView;

    /**
     * No setter is declared for flag, so it changes only when code assigns the field directly.
     */
    public boolean flag;

    public ConstraintBinding(Object obj, View view, int i, View topView, View bottomView, ConstraintLayout container, View divider, ImageView imageView, FrameLayout frameLayout, TextViewL11n labelView) {
        super(obj, view, i);
        this.topView = topView;
        this.bottomView = bottomView;
        this.container = container;
        this.divider = divider;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.labelView = labelView;
    }

    /**
     * Only the item has an abstract setter; viewModel and flag are plain fields.
     */
    public abstract void setItem(ImageOptions item);

    public static final int bindingId = 0;
}
