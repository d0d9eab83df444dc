/*
 * Binds a two-button layout to a NoConnectionFragment. The constructor maps five views, tags the
 * root with this binding and creates one click listener per button; both listeners route into
 * onItemClick with a numeric id. The first button notifies the fragment's callback when the device
 * is online, and the second opens the system Wi-Fi picker. Dirty flags are guarded by synchronized
 * blocks, and executeBindings installs the listeners only when the invalidate-all bit is set. The
 * view model is read at click time, so a click before it is set does nothing.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.noconnection.NoConnectionFragment;
import com.adivery.sdk.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.AndroidUtils;
import ui.click.ItemClickListener;

public class WifiNetworkBindingImpl extends DualButtonBinding implements ItemClickListener.Callback {

    /**
     * Maps layout ids to their slots in the bindings array. Slots 3 and 4 come from here, while
     * slots 0 to 2 come from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onNextClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The constructor's
     * invalidateAll replaces this all-ones start value with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(2131362754, 4);
    }

    public WifiNetworkBindingImpl(@NonNull DataBindingComponent binding, @NonNull View view) {
        // mapBindings walks the view tree and fills a five-slot array by tag and by sViewsWithIds.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 5, null, sViewsWithIds));
    }

    private WifiNetworkBindingImpl(
            DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, 0, (ImageView) bindings[3],
                (MaterialButtonL11n) bindings[1],
                (MaterialButtonL11n) bindings[2],
                (TextViewL11n) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Binding tags are cleared once mapping has read them.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        // Registering on the root lets the library find this binding from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids return as localFieldId in onItemClick: 2 opens the Wi-Fi picker, and 1 runs
        // the connectivity check.
        onBackClickListener = new ItemClickListener(this, 2);
        onNextClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough, because that is the bit executeBindings acts on.
            // requestRebind then schedules the pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int localFieldId, View v) {
        // localize variables for thread safety
        switch (localFieldId) {
            // Nothing happens without a view model or while offline. Otherwise the fragment's
            // callback hears that the connection is back.
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                NoConnectionFragment viewModelIntent = this.viewModel;

                viewModelJavaLangObjectNull = (viewModelIntent) != (null);
                if (viewModelJavaLangObjectNull) {
                    boolean androidUtilsIsOnline = AndroidUtils.isOnline(viewModelIntent.appContext);

                    if (androidUtilsIsOnline) {
                        viewModelIntent.callback.onConnectionRestored();
                    }
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                NoConnectionFragment viewModelIntent = this.viewModel;


                viewModelJavaLangObjectNull = (viewModelIntent) != (null);
                if (viewModelJavaLangObjectNull) {
                    // PICK_WIFI_NETWORK asks the system to show its Wi-Fi chooser.
                    Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                    viewModelIntent.startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1, which executeBindings ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 111 returns false, telling the caller the variable was not set.
        if (111 == variableId) {
            setViewModel((NoConnectionFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoConnectionFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No view depends on the view model, because the listeners read it at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock keeps flags set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on an invalidate-all. A later setViewModel leaves them unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            // batch finished
            this.firstButton.setOnClickListener(onNextClickListener);
            this.secondButton.setOnClickListener(onBackClickListener);
        }
    }

}
