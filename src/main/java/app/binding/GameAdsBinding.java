/*
 * Binds a view that holds one included item layout. Binding slot 0 is the FrameLayout container
 * and slot 1 is the nested ImageTextBinding5 header. Dirty bit 0x2 forces a full rebind and 0x1
 * marks a header change. invalidateAll, hasPendingBindings and executeBindings each pass on to the
 * header, so the nested layout refreshes along with this one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameAdsBinding extends HeaderContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Two binding slots. setIncludes says the view in slot 0 holds the included layout whose
        // binding lands in slot 1, which the private constructor casts to ImageTextBinding5.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"gamesmall_item_ad"}
                , new int[]{1}
                , new int[]{2131558493});
    }

    public long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedDeclaration")
    public GameAdsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private GameAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; local field 0 is the header, which is why
        // onFieldChange answers only for id 0.
        super(bindingComponent, root, 1
                , (ImageTextBinding5) bindings[1], (FrameLayout) bindings[0]);
        ViewDataBinding header = this.header;
        setContainedBinding(header);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header too makes the next pass redraw the nested layout, not only this
        // binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ImageTextBinding5 changedHeader = (ImageTextBinding5) object;
        // Field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before binding, so a change that arrives during the pass marks the
        // binding dirty again; the header then runs its own pending bindings.
        executeBindingsOn(this.header);
    }
}
