/*
 * Binds an ad layout whose root is a NativeAdView and which includes one nested layout, held as
 * constraint. The constructor maps the root's views into an array, passes the included binding and
 * ad view to the superclass, links the included binding, tags the root and marks everything dirty.
 * A bitmask of dirty flags, guarded by locking this instance, records pending work; invalidateAll,
 * hasPendingBindings and executeBindings also forward to the included binding, so both rebind
 * together.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class WallpaperAdBinding extends NativeAdItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        // The include sits under view 0 and fills binding slot 1, which is why bindings[1] is cast
        // to ConstraintBinding below.
        sIncludes.setIncludes(0, new String[]{"wallpaper_item_ad"}, new int[]{1}, new int[]{2131558702});
    }

    /**
     * -1 sets every bit, so the binding starts fully dirty until invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public WallpaperAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private WallpaperAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintBinding) bindings[1]
                , (NativeAdView) bindings[0]
        );
        // link the included layout's binding back to this one
        ViewDataBinding containedBinding = this.constraint;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.adView.setTag(null);
        // Tagging the root with this binding lets lookups from the view find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        this.constraint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.constraint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        boolean variableSet = false;
        // Only local field 0, the included binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ConstraintBinding content = (ConstraintBinding) obj;
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    variableSet = true;
            }
        }
        return variableSet;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first, then the included binding runs its pending bindings.
        executeBindingsOn(this.constraint);
    }

}
