/*
 * Binds a native ad item whose content comes from an included image binding. The NativeAdView root
 * goes to the superclass, and this binding has no variables or expressions of its own.
 * executeBindings only clears the flags and runs the included binding, whose pending state also
 * counts toward hasPendingBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TopUserAdItemBinding extends NativeAdBinding5 {

    /**
     * Slot 0 includes the top user ad item layout at binding index 1, out of 2 slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0,
                new String[] {"top_user_item_ad"},
                new int[] {1},
                new int[] {R.layout.top_user_item_ad});
    }

    public TopUserAdItemBinding(DataBindingComponent component, View view) {
        // There are no id-only views, so null is passed as the id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, null));
    }

    // Receives the views mapped once by the public constructor
    private TopUserAdItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 1 local observable slot, the included image binding that onFieldChange handles.
        super(component, view, 1, (ViewImageBinding) bindings[1],
                (NativeAdView) bindings[0]);
        mDirtyFlags = -1;
        setContainedBinding(image);
        NativeAdView view1 = adView;
        view1.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        image.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int localFieldId) {
        if (index != 0) {
            return false;
        } else {
            ViewImageBinding imageBinding = (ViewImageBinding) object;
            if (localFieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being tested, because the only work is running the
            // child's bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(image);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if ((image.hasPendingBindings())) {
            return true;
        }
        return false;
    }
}
