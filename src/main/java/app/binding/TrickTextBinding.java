/*
 * Binds a row with an icon and an image to three variables: image options, an observable trick
 * text item and an enabled flag. The item is observed in slot 0, so a whole-object notice or a
 * change of its field id 31 marks dirty bits just as the setters do. executeBindings then shows or
 * removes the icon from the enabled flag and reloads the image from the item's content with the
 * options. Each variable has its own bit, so toggling enabled alone does not reload the image.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import view.media.ImageLoader;

import com.zenlavio.console.object.TrickTextItem;

public class TrickTextBinding extends TrickTextItemBinding {

    /**
     * Bits are 0x1 item set or whole-item change, 0x2 options, 0x4 enabled, 0x8 item field 31 and
     * 0x10 full rebind. The field starts as all ones until the constructor sets 0x10.
     */
    public long mDirtyFlags = -1;

    public TrickTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TrickTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 covers the item slot registered in setVariable. Slot 2 is the icon and
        // slot 1 is the image.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.ImageView) bindings[1]);
        this.mIcon.setTag(null);
        this.mImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTrickTextItem((TrickTextItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTrickTextItem(TrickTextItem TrickTextItem, int fieldId) {
        // Field ids 0 and 31 both lead to an image reload, through bits 0x1 and 0x8. Any other
        // field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setState((ImageOptions) variable);
        } else if (169 == variableId) {
            // The item has no setter here, so its registration, dirty bit and notice are done
            // inline. Registering in slot 0 moves observation from any earlier item to this one.
            TrickTextItem trickTextItem = (TrickTextItem) variable;
            updateRegistration(0, trickTextItem);
            this.mTrickTextItem = trickTextItem;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(169);
            requestRebind();
        } else if (79 == variableId) {
            // The value for id 79 must be a non-null Boolean, because the cast unboxes it.
            setEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(ImageOptions state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.billing.model.ImageOptions mState = this.mState;
        com.zenlavio.console.object.TrickTextItem mTrickTextItem = this.mTrickTextItem;
        java.lang.String mTrickTextItemContent = null;
        boolean mEnabled = this.mEnabled;

        // Mask 0x1b means the item, the options, field 31 or a full rebind changed. With a null
        // item the content stays null and is still passed to the loader.
        if ((dirtyFlags & 0x1bL) != 0 && mTrickTextItem != null) {
            mTrickTextItemContent = mTrickTextItem.getContent();
        }

        // Mask 0x14 means enabled changed or a full rebind. For example, setEnabled(false) sets
        // only 0x4, so the icon becomes GONE and the image is not reloaded.
        long enabledFlags = dirtyFlags & 0x14L;
        int mEnabledToVisibility;
        if (enabledFlags != 0) {
            if (enabledFlags != 0) {
                dirtyFlags |= mEnabled ? 0x40L : 0x20L;
            }
            mEnabledToVisibility = mEnabled ? View.VISIBLE : View.GONE;
        } else {
            mEnabledToVisibility = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.mIcon.setVisibility(mEnabledToVisibility);
        }
        // A change to the options alone (0x2) also reloads the image, because the same call takes
        // both the content and the options.
        if ((dirtyFlags & 0x1bL) != 0) {
            ImageLoader.load(mImage, mTrickTextItemContent, mState, false);
        }
    }
}
