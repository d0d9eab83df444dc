/*
 * Binds a row showing an icon, a label and a check box from a DetailItem, an ImageOptions and a
 * checked flag. The DetailItem is observed through slot 0. Its whole-object changes and its field
 * 22 set separate bits, so when only field 22 changes, executeBindings refreshes just the check
 * state. The check box's visibility comes from the checked variable, while its checked state comes
 * from data.isChecked().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import app.model3.DetailItem;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class CheckableItemBinding extends CheckBinding {

    /**
     * Bits: 0x1 data, 0x2 item, 0x4 checked, 0x8 data field 22, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id table: 0 is the root layout, 1 the icon, 2 the label and 3 the
        // check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppCompatCheckBox) bindings[3], (ImageView) bindings[1], (TextViewL11n) bindings[2]
        );
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((DetailItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(DetailItem DataObservableValue, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // Field 22 sets a bit that only the 0x19 mask reads, so only the check box's checked
            // state is rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 57 :
                setItem((ImageOptions) variable);
                return true;
            case 62 :
                // The value is unboxed into a boolean parameter, so a null Boolean here throws a
                // NullPointerException.
                setChecked((Boolean) variable);
                return true;
            case 51 :
                setData((DetailItem) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setData(DetailItem Data) {
        // Moves the slot-0 listener onto the new item so its field changes reach onChangeData.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        ImageOptions item = this.item;
        // checked
        boolean checked = this.checked;
        // data
        DetailItem data = this.data;
        // checked ? VISIBLE : GONE
        int checkedModelVISIBLEModelGONE = 0;
        // data.getName()
        java.lang.String name = null;
        // data.isChecked()
        boolean t = false;
        // data.getDescription()
        java.lang.String description = null;

        // 0x14 is checked or full rebind: the box is VISIBLE when checked, otherwise GONE so it
        // takes no space.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            checkedModelVISIBLEModelGONE = ((checked) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1b gathers every bit that needs a value from data, and each inner mask reads only what
        // its view uses. A null data leaves the name and description null and the check state
        // false.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x13L) != 0 && data != null) {
                    name = data.getName();
                }
                if ((dirtyFlags & 0x19L) != 0 && data != null) {
                    t = data.isChecked();
                }
                if ((dirtyFlags & 0x11L) != 0 && data != null) {
                    description = data.getDescription();
                }
        }

        // 0x19 is data, field 22 or full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, t);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkBox.setVisibility(checkedModelVISIBLEModelGONE);
        }
        // 0x13 is data, item or full rebind, since the icon depends on both the name and the image
        // options. For example, setItem alone gives 0x2, which reloads the icon but leaves the
        // label and check box alone.
        if ((dirtyFlags & 0x13L) != 0) {
            ImageLoader.load(this.icon, name, item, false);
        }
        // 0x11 is data or full rebind; field 22 alone never reaches the label.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.label, description);
        }
    }
}
