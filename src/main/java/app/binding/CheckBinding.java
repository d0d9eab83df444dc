/*
 * Abstract data-binding base for a row with a checkbox, an icon and a label. Subclasses implement
 * the setters for the checked flag, a DetailItem and an ImageOptions, while the constructor only
 * keeps the three views in the order checkbox, icon, label.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.model3.DetailItem;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class CheckBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final ImageView icon;
    public final TextViewL11n label;
    public boolean checked;
    public DetailItem data;
    public ImageOptions item;
    /**
     * A plain constant 0, unlike the SparseIntArray of the same name in DetailBinding.
     */
    public static final int sViewsWithIds;

    public abstract void setChecked(boolean z);

    public abstract void setData(DetailItem DetailItem);

    public abstract void setItem(ImageOptions ImageOptions);

    static {
        sViewsWithIds = 0;
    }

    public CheckBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox2, ImageView iconView, TextViewL11n labelView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox2;
        this.icon = iconView;
        this.label = labelView;
    }
}
