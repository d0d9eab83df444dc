/*
 * Binds a layout whose root is a native ad view holding one included layout with its own child
 * binding. The constructor maps both views, registers the child binding, tags the root and then
 * marks everything dirty. Rebinding and pending checks pass through to the child binding, and
 * changes reported by the child set a dirty bit here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class BannerAdBinding extends NativeAdBindingBase {

    /**
     * Two slots: index 0 is the root, and index 1 takes the included layout set up in the static
     * block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"banner_item_ad"}, new int[]{1}, new int[]{2131558439});
    }


    public BannerAdBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from root, and the private constructor casts slot 1
        // to the child binding and slot 0 to the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private BannerAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageBaseBinding) bindings[1], (NativeAdView) bindings[0]);
        if (this.adSlot != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(this.adSlot);
        }
        this.nativeAdView.setTag((Object) null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, which is separate from the 0x1 bit set on child changes; any nonzero
            // value counts as pending.
            mDirtyFlags = 2;
        }
        adSlot.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(adSlot);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adSlot.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdSlot((ImageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdSlot(ImageBaseBinding AdSlot, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
