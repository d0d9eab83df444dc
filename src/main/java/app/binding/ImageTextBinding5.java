/*
 * Abstract binding for an image-and-title item. It exposes the background, content, gradient,
 * image and title views, and holds presenter, selected and item variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ImageTextBinding5 extends ViewDataBinding {

    public final View background;
    public final ConstraintLayout content;
    public final View gradient;
    public final ImageView image;
    public final TextViewL11n titleView;
    /**
     * These three start as Java defaults (null, false, null); only the item has a declared setter
     * here.
     */
    public AdDetails mPresenter;
    public boolean mSelected;
    public ImageOptions mItem;

    /**
     * Stores each of the five views it receives after ViewDataBinding has recorded the root and
     * slot count.
     */
    public ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , ConstraintLayout content
        , View gradient
        , ImageView image
        , TextViewL11n titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.content = content;
        this.gradient = gradient;
        this.image = image;
        this.titleView = titleView;
    }

    public abstract void setItem(ImageOptions Item);

}
