/*
 * Abstract base for a binding that holds one icon ImageView plus public checked flag, item and
 * label values; the concrete subclass implements the three setters and decides how they reach the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

public abstract class CheckableImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public boolean checkedFlag;
    public final ImageView iconView;
    public ImageOptions itemModel;
    public String labelText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes localFieldCount through to ViewDataBinding; the icon view is final and fixed for the
     * life of the binding.
     */
    public CheckableImageBinding(Object component, View root, int localFieldCount, ImageView iconView) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setChecked(boolean z);

    public abstract void setItem(ImageOptions imageOptions);

    public abstract void setLabel(String str);
}
