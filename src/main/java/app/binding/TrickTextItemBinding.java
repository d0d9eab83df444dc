/*
 * Abstract binding for a trick text row with an icon and an image. It holds an enabled flag,
 * ImageOptions state and the TrickTextItem, and leaves setState and setEnabled to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.object.TrickTextItem;

public abstract class TrickTextItemBinding extends ViewDataBinding {
    /**
     * Until set, mEnabled is false and mState and mTrickTextItem are null.
     */
    public boolean mEnabled;
    public ImageOptions mState;
    public TrickTextItem mTrickTextItem;
    public final AppCompatImageView mIcon;
    public final ImageView mImage;

    public TrickTextItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ImageView imageView) {

        super(obj, view, i);
        mIcon = appCompatImageView;
        mImage = imageView;

    }
    public abstract void setState(ImageOptions imageOptions);
    public abstract void setEnabled(boolean z);
}
