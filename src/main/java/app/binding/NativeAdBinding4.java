/*
 * Binds a native ad view that wraps one included item-card layout, and passes invalidation,
 * rebinding and pending-work checks on to that child. The constructor maps the views, attaches the
 * included binding as a contained child, tags the root and marks everything dirty. Changes to the
 * child set a local dirty bit, and executeBindings only clears the bits and rebinds the child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding4 extends NativeAdBinding3 {

    // children layout
    public final static ViewDataBinding.IncludedLayouts includedLayouts;

    // flags
    public long dirtyFlags = -1L;

    static {
        // Two binding slots in total: the include placed under parent slot 0 fills slot 1 with the
        // listed item layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[] {
                        "top_banner_ad_item"
                },
                new int[] {
                        1
                },
                new int[] {
                        2131558660
                });
    }

    // setup binding
    public NativeAdBinding4(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // mapBindings walks the root and returns two entries, the NativeAdView at index 0 and the
        // included ItemCardBinding at index 1, which the private constructor casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, null));
    }

    private NativeAdBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, and its local id 0 is the one handled in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (ItemCardBinding) bindings[1],
                (NativeAdView) bindings[0]);
        ViewDataBinding includedLayout = this.includedLayout;
        if (includedLayout != null) {
            // The child is linked only if the include was found, so its changes can be reported
            // back to this binding.
            setContainedBinding(includedLayout);
        }
        nativeAdView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment of bit 0x2 replaces any pending bits with the full-rebind marker.
            dirtyFlags = 2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemLayout((ItemCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLayout(ItemCardBinding itemLayout, int fieldId) {
        // Only field id 0, a whole-object change, marks this binding dirty; any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Every variable id is reported as handled, but nothing is stored because this binding has
        // no variables of its own.
        return true;
    }

    // bind included view
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bits are cleared under the lock, and the only remaining work is rebinding the
            // included card.
            dirtyFlags = 0L;
        }
        executeBindingsOn(includedLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending while local bits remain or while the included card still has pending
            // bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
