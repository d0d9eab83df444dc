/*
 * Holds a shop item row's views: two plain views, a ConstraintLayout, a divider, an icon, a
 * FrameLayout container and a label. It also has fields for ad details, image options and a
 * selected flag. Only setItem is abstract here, and the constructor stores the views by position.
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

public abstract class ShopItemBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public AdDetails model;
    public final View primaryView;
    public final View secondaryView;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public ImageOptions item;
    public final ImageView icon;
    public final FrameLayout container;
    public final TextViewL11n label;
    /**
     * Defaults to false, and no setter for it is declared in this class.
     */
    public boolean selected;

    public abstract void setItem(ImageOptions imageOptions);

    public ShopItemBinding(Object obj, View view, int i, View view2, View view3, ConstraintLayout constraintLayout, View view4, ImageView imageView, FrameLayout frameLayout, TextViewL11n textViewL11n) {
        super(obj, view, i);
        this.primaryView = view2;
        this.secondaryView = view3;
        this.rootLayout = constraintLayout;
        this.divider = view4;
        this.icon = imageView;
        this.container = frameLayout;
        this.label = textViewL11n;
    }
}
