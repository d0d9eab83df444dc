/*
 * Abstract data binding over a FlexboxLayout row with title, subtitle, icon and arrow views. It
 * carries four bound values, an ImageOptions item, a count, an arbitrary object and a text, and
 * each has an abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding extends ViewDataBinding {

    public final ImageView arrowView;

    public final ImageView iconView;

    public ImageOptions item;

    public int count;

    public Object object;

    public final FlexboxLayout flexbox;

    public final TextViewL11n subtitleView;

    public final TextViewL11n titleView;

    public String text;

    public FlexboxBinding(Object obj, View view, int i, FlexboxLayout flexbox, TextViewL11n titleView, ImageView iconView, TextViewL11n subtitleView, ImageView arrowView) {
        super(obj, view, i);
        this.flexbox = flexbox;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
    }

    /**
     * Each setter is implemented by a subclass, so which views react to which value is decided
     * there.
     */
    public abstract void setItem(ImageOptions item);

    public abstract void setCount(int count);

    public abstract void setObject(Object object);

    public abstract void setText(String text);


    public static final int bindingId = 0;
}
