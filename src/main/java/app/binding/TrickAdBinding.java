/*
 * Binds a native ad layout whose root is a NativeAdView and which includes one RatingCardBinding.
 * mDirtyFlags tracks pending work under the object's lock: bit 0x1 marks a change reported by the
 * included binding, and bit 0x2 marks a full invalidation. Rebinding clears the flags and then
 * hands the work to the included binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class TrickAdBinding extends BaseNativeAdBinding {

    /**
     * Declares one include at root slot 0. Its binding fills slot 1 of the two-entry bindings
     * array that the private constructor reads.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    static {
        INCLUDES.setIncludes(0, new String[] {"trick_item_ad"}
            , new int[] {1}
            , new int[] {2131558669});
    }

    public TrickAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private TrickAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RatingCardBinding) bindings[1]
            , (NativeAdView) bindings[0]
            );
        // Registering the included binding routes its field changes to onFieldChange with local id
        // 0.
        setContainedBinding(this.contentView);
        this.nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too means both rebind on the next pass.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentView((RatingCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentView(RatingCardBinding ContentView, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before delegating, so a change raised during the included
            // binding's rebind sets fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.contentView);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
