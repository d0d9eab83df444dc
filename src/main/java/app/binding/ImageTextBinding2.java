/*
 * Abstract data-binding base for an icon next to a label, bound from an IconSpec through the
 * abstract setItem; the constructor keeps the ImageView and the TextViewL11n in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model3.IconSpec;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public static final int sViewsWithIds;
    public final ImageView iconView;
    public final TextViewL11n labelView;
    public IconSpec item;

    public abstract void setItem(IconSpec IconSpec);

    static {
        sViewsWithIds = 0;
    }

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconView2, TextViewL11n labelView2) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView2;
        this.labelView = labelView2;
    }
}
