/*
 * Binds a list screen whose only bound content is the included message box title, set from a
 * string resource on a full rebind; the RecyclerView is only mapped and passed to the superclass.
 * Changes to the included binding set bit 1, and the child's own pending bindings run at the end
 * of every executeBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;

public class ScreenListBinding extends RecyclerAdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);

        sIncludes.setIncludes(0,
                new String[] {"screen_message_box"},
                new int[] {1},
                new int[] {R.layout.screen_message_box});

        sViewsWithIds = new SparseIntArray();

        // Places the RecyclerView's id at slot 2 of the bindings array.
        sViewsWithIds.put(2131362543, 2);
    }

    public ScreenListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private ScreenListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the single local observable slot, the included title binding handled in
        // onFieldChange.
        super(component, root, 1,
                (RecyclerView) bindings[2],
                (TitleIconBinding) bindings[1]);

        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setContainedBinding(title);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit that sets the title text; bit 1 comes only from
            // onFieldChange.
            mDirtyFlags = 2;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int localFieldId) {
        if (index != 0) {
            return false;
        } else {
            TitleIconBinding obj = (TitleIconBinding) object;
            if (localFieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 1 alone sets no text here; on that pass only the child's bindings run.
        if ((dirtyFlags & 2L) != 0L) {
            title.setTitle(getRoot().getResources().getString(R.string.middle_15_no_result));
        }
        executeBindingsOn(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title also counts, so a dirty child keeps this binding
        // pending.
        if ((title.hasPendingBindings())) {
            return true;
        }
        return false;
    }
}
