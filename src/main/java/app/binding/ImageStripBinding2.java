/*
 * Binds a strip of four image views and a label to an observable value holding an enabled flag and
 * an animation set. Setting the value, or a change it reports, marks dirty bits, and requestRebind
 * schedules executeBindings. That pass animates the root layout's visibility from the flag and, on
 * a full rebind only, writes a fixed label text. The value is observed through registration slot
 * 0, so its change events arrive in onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import view.media.VisibilityAnimator;

import com.zenlavio.console.customView.TextViewL11n;

public class ImageStripBinding2 extends ImageRowBinding {

    /**
     * mapBindings uses this table to place each listed view at the given slot of the bindings
     * array; slots 0 and 1, the root layout and the label, are not listed here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131361933, 2);
        sViewIds.put(2131361932, 3);
        sViewIds.put(2131361931, 4);
        sViewIds.put(2131361930, 5);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means results was replaced or reported a whole-object change, 0x2 means it reported
     * field id 180, and 0x4 is a full rebind. The field starts as all ones until the constructor's
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1;

    public ImageStripBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ImageStripBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that setResults uses. The image
        // views go to the base class in reverse slot order, from 5 down to 2.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2], (TextViewL11n) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out under the lock, so bits set while binding runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean resultsEnabled = false;
        app.billing.model.ObservableValue results = this.results;
        AnimationSet animationSet = null;
        long resultsFlags = dirtyFlags & 0x7L;

        // With no results value, the animator receives false and a null animation set. With flags
        // 0x2 and results.enabled true, it receives true and results.viewModel cast to
        // AnimationSet.
        if (resultsFlags != 0 && results != null) {
            resultsEnabled = results.enabled;
            animationSet = (AnimationSet) results.viewModel;
        }

        if (resultsFlags != 0) {
            VisibilityAnimator.animateVisibility(rootLayout, resultsEnabled, animationSet);
        }
        // Only bit 0x4, set by invalidateAll, writes the label. It is therefore written on the
        // first bind and after each invalidateAll, never on a results change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapter.setText(mLabel, "2.02");
        }
    }

    @Override
    public void setResults(app.billing.model.ObservableValue<AnimationSet> Results) {
        // Registering in slot 0 replaces any previously observed value, so only the current
        // results object reports changes.
        updateRegistration(0, Results);
        this.results = Results;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeResults((app.billing.model.ObservableValue) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeResults(app.billing.model.ObservableValue Results, int fieldId) {
        // Field id 0 means the whole object changed and id 180 maps to bit 0x2. Any other field id
        // returns false and leaves the flags untouched, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 143, the id setResults announces, is accepted; any other id returns
        // false so the caller knows this layout does not use it.
        if (143 == variableId) {
            setResults((app.billing.model.ObservableValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
