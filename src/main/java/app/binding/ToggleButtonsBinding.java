/*
 * Connects a two-button layout to an FAQ fragment. Clicks on firstButton and title go through
 * ItemClickListener to onItemClick, which asks the fragment to refresh with false or true. setData
 * stores the fragment and sets bit 0x1, while executeBindings acts only on 0x2 from invalidateAll,
 * attaching the listeners on that pass. The fragment is read at click time, so setting it after
 * the first bind still takes effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import ui.click.ItemClickListener;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import app.faq.FaqFragment;

public class ToggleButtonsBinding extends ButtonPairBinding2 implements ItemClickListener.Callback {

    /**
     * Only slot 3 is found by id; slots 1 and 2 are bound views and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362877, 3);
    }
    // listeners
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback6;

    public ToggleButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToggleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButtonL11n) bindings[2]
                , (TextViewL11n) bindings[3]
                , (MaterialButtonL11n) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ItemClickListener(this, 2);
        mCallback6 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so the listeners are attached on
                // invalidation and not on setData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 111 sets the fragment; any other id returns false.
        if (111 == variableId) {
            setData((FaqFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(FaqFragment Data) {
        this.mData = Data;
        synchronized(this) {
            // This bit schedules a rebind, though no view reads the fragment; the click handler
            // uses mData directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached once, on the full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback7);
            this.title.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean dataRefreshTrueJavaLangObjectNull = false;
        // A null fragment makes both clicks do nothing.
        FaqFragment data = mData;
        boolean dataRefreshFalseJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                dataRefreshTrueJavaLangObjectNull = (data) != (null);
                if (dataRefreshTrueJavaLangObjectNull) {
                    // A click on title refreshes with true; a click on firstButton refreshes with
                    // false.
                    data.refresh(true);
                }
                break;
            }
            case 2: {
                dataRefreshFalseJavaLangObjectNull = (data) != (null);
                if (dataRefreshFalseJavaLangObjectNull) {
                    data.refresh(false);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
