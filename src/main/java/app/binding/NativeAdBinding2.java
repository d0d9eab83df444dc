/*
 * Binds a layout whose root is a NativeAdView holding one included item layout. The constructor
 * maps both views, registers the include as a contained binding and calls invalidateAll.
 * executeBindings has no expressions of its own, so it only clears mDirtyFlags and runs the
 * include. The binding counts as pending while either its own flags or the include's flags are
 * set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding2 extends NativeAdBinding {

    /**
     * Two slots: the root NativeAdView is in slot 0, and the include, placed inside it, is in slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[] {"gamesmall_item_ad"}, new int[]{1}, new int[]{R.layout.gamesmall_item_ad});
    }
    public long mDirtyFlags = -1L;

    public NativeAdBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for the id map because no view outside the include is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private NativeAdBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, matching the only case in onFieldChange.
        super(bindingComponent, root, 1, (ImageTextBinding5) bindings[1], (NativeAdView) bindings[0]);
        setContainedBinding(this.adItem);
        this.adView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full bind; invalidateAll replaces the -1 starting value with it.
            mDirtyFlags = 0x2L;
        }
        adItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMain((ImageTextBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMain(ImageTextBinding5 Main, int fieldId) {
        // Only a change with fieldId 0 on the include sets bit 0x1 and asks for a rebind; any
        // other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all flags without reading them, because nothing here depends on which bit was
            // set.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(adItem);
    }

    // Returns true if this binding or the included one has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (adItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
