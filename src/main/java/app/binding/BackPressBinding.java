/*
 * Binds a help screen whose positive button acts as a back button. The constructor maps eight
 * views, tags the root with this binding and calls invalidateAll, which sets bit 2 and requests a
 * rebind. executeBindings then attaches the single click listener. setItems stores the fragment
 * and sets bit 1, but the listener is attached only under bit 2, so it reads mItems at click time
 * rather than being rebound. Dirty flags are read and written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ui.click.ItemClickListener;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import app.fensanex.FensaNexHelpFragment;

public class BackPressBinding extends RecyclerListBinding implements ItemClickListener.Callback {

    /**
     * Maps layout view IDs to slots in the array built by mapBindings; these slot numbers fix the
     * casts in the private constructor, so both must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.listen_media_group, 2);
        sViewsWithIds.put(R.id.help_title1, 3);
        sViewsWithIds.put(R.id.help_title2, 4);
        sViewsWithIds.put(R.id.help_title3, 5);
        sViewsWithIds.put(R.id.rec1, 6);
        sViewsWithIds.put(R.id.rec2, 7);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public final View.OnClickListener mCallback;

    public BackPressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the scroll root, slot 1 the positive button, and slots 2 to 7 the
        // IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BackPressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[1], (TextViewL11n) bindings[6], (TextViewL11n) bindings[7], (TextViewL11n) bindings[5], (RecyclerView) bindings[4], (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once and reused on every bind; onItemClick does not read the callback ID because
        // there is only one click target.
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Returns true if any flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Back button: forwards to the hosting activity.
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        FensaNexHelpFragment items = mItems;
        boolean itemsJavaLangObjectNull = (items) != (null);
        // Both the fragment and its activity must be present, so a click before setItems, or while
        // the fragment has no activity, does nothing.
        if (itemsJavaLangObjectNull && items.getActivity() != null) {
            items.getActivity().onBackPressed();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass.
            mDirtyFlags = 0L;
        }
        // Only the full-invalidation bit attaches the listener; setting the fragment alone (bit 1)
        // leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.positiveButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 111 is accepted; any other ID returns false so the caller knows the variable
        // does not belong to this layout.
        if (111 == variableId) {
            setItems((FensaNexHelpFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable FensaNexHelpFragment Items) {
        this.mItems = Items;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
}
