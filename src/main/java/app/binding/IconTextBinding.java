/*
 * Binds an IconSpec to an icon image and a text label inside a linear layout. setItem stores the
 * spec, sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings reads
 * the spec once and writes both views whenever either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.model3.IconSpec;

import com.zenlavio.console.customView.TextViewL11n;

public class IconTextBinding
        extends ImageTextBinding2 {

    /**
     * Bits: 0x1 item changed, 0x2 full refresh. The value -1 holds until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed; slots 0 to 2 hold the root layout, iconView and labelView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextViewL11n) bindings[2]
        );
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 69 is handled. Every other id returns false so the caller can tell the variable
        // is not in this layout.
        if (69 == variableId) {
            setItem((IconSpec) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable IconSpec Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconItemIcon = 0;
        IconSpec item = this.item;
        String labelItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both views are still written: the image gets resource id 0 and
                // the label gets null.
                if (item != null) {
                    iconItemIcon = item.getIcon();
                    labelItemName = item.getName();
                }

                this.iconView.setImageResource(iconItemIcon);
                TextBindingAdapter.setText(this.labelView, labelItemName);
        }
    }
}
