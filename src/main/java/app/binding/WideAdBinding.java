/*
 * Binding for a wide ad container whose root is a NativeAdView and which includes a nested layout
 * bound by ShopItemBinding. It watches that include as local field 0: a change reported by the
 * include sets dirty bit 1. invalidateAll sets bit 2 and also invalidates the include. Each pass
 * clears this binding's flags and runs the include's pending bindings, and hasPendingBindings
 * checks both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class WideAdBinding extends NativeAdBinding6 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public long dirtyFlags;

    static {
        // Two slots: the root at 0 and the include at 1. setIncludes places
        // "wallpaper_item_ad_wide" from the root into slot 1, with the given layout resource.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(
                0,
                new String[]{
                        "wallpaper_item_ad_wide"
                },
                new int[]{
                        1
                },
                new int[]{
                        2131558703
                }
        );
    }

    public WideAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    // Receives the views mapped once by the public constructor.
    private WideAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the watched field that the include occupies once
        // setContainedBinding runs.
        super(bindingComponent, root, 1,
                (ShopItemBinding) bindings[1],
                (NativeAdView) bindings[0]
        );
        dirtyFlags = -1;
        // Links the include to this binding, so its reported changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.bannerInclude);
        this.adView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Without this, the nested layout would keep its old bindings after a full refresh of the
        // container.
        this.bannerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                ShopItemBinding changedInclude = (ShopItemBinding) object;
                // Only field id 0 sets bit 1 and returns true; any other field id, or any other
                // local field, returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    result = true;
                }
                break;
            }
        }
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own; the pass only forwards to the include.
        executeBindingsOn(bannerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        return result;
    }
}
