/*
 * Binds one list item to a VipFeature. The label shows the feature's name, and two image views are
 * shown only when the feature has at least one demo URL. setState or setVariable stores the
 * feature, sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the binding's lock and writes the values to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.vip.VipFeature;

import com.zenlavio.console.customView.TextViewL11n;

public class ImageTextBinding extends SimpleItemBinding {

    /**
     * Maps the one view that is found only by id to slot 4 of the five-slot array that mapBindings
     * fills; that view reaches the superclass as its second ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362289, 4);
    }
    /**
     * Bit 0x1 means the state changed and 0x2 means a full rebind. Starting with all bits set
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows the value to
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mIcon;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextViewL11n) bindings[1]
        );
        this.icon.setTag(null);
        this.label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mIcon = (ImageView) bindings[2];
        this.mIcon.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean hasItems = false;
        int visibility = 0;
        java.lang.String name = null;

        // The flags are copied and cleared under the lock, so a setState that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VipFeature state = this.state;

        long stateFlags = dirtyFlags & 0x3L;
        if (stateFlags != 0) {
            // With a null state the name stays null and hasItems stays false, so the label is
            // cleared and both images are hidden.
            if (state != null) {
                    // read state.getName()
                    name = state.getName();
                    // read state.getItems().size() > 0
                    hasItems = state.getDemoUrls() != null && state.getDemoUrls().size() > 0;
            }
            if (stateFlags != 0) {
                    dirtyFlags |= hasItems ? 0x8L : 0x4L;
            }
            // 8 is View.GONE. A null or empty demo URL list hides both icon and mIcon, while a
            // list of size 2 keeps the default 0, View.VISIBLE.
            if (!hasItems) {
                    visibility = 8;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.icon.setVisibility(visibility);
            TextBindingAdapter.setText(this.label, name);
            this.mIcon.setVisibility(visibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted; any other id returns false so the caller knows the
        // variable was not taken.
        if (46 != variableId) {
            variableSet = false;
        } else {
            setState((VipFeature) variable);
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable VipFeature state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
