/*
 * Binds a card whose title view animates its visibility from an observable value and whose action
 * button asks a RewardedVideoFragment to load rewards. Setters and observable callbacks OR bits
 * into mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. The items value is observed
 * through slot 0, so a change to its field 180 re-runs the title animation, while info is only
 * read when the button is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.rewards.RewardedVideoFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;

public class ActionPanelBinding extends CardBinding2
        implements ItemClickListener.Callback {

    /**
     * Maps four view ids to slots 3 through 6 of the array that mapBindings fills, so those views
     * are found by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362255, 3);
        viewIds.put(2131362494, 4);
        viewIds.put(2131362493, 5);
        viewIds.put(2131361916, 6);
    }
    public final View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 items replaced or wholly changed, 0x2 info, 0x4 items field 180, 0x8 full rebind.
     * It starts at -1 and the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout and 1 to 6 are the views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0, for items, is used.
        super(bindingComponent, root, 1,
                (TextViewL11n) bindings[6], (TextViewL11n) bindings[1], (ImageView) bindings[3], (TextViewL11n) bindings[5], (TextViewL11n) bindings[4], (MaterialButtonL11n) bindings[2]
        );
        // Clears the tags on the bound views once mapping is done.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Clicks come back to onItemClick with index 1, and onItemClick does not look at the
        // index.
        mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is in both masks of executeBindings, so it
                // refreshes the title animation and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableValue) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the framework schedule a rebind; any other field id is ignored and the
     * views stay as they are.
     */
    private boolean onChangeItems(ObservableValue ItemsObservableValue, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int ItemIndex, View view) {
        // info != null
        boolean infoJavaLangObjectNull = false;
        // info
        RewardedVideoFragment info = this.info;

        infoJavaLangObjectNull = (info) != (null);
        // Without info the click does nothing; info is read at click time, so a later setInfo
        // takes effect on the next click with no rebind.
        if (infoJavaLangObjectNull) {
            info.loadRewards(true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 25 :
                setItems((ObservableValue<AnimationSet>) variable);
                return true;
            case 111 :
                setInfo((RewardedVideoFragment) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setItems(ObservableValue<AnimationSet> Items) {
        // Moves the slot-0 listener to the new value so its later changes reach onFieldChange;
        // passing null leaves nothing observed.
        updateRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setInfo(RewardedVideoFragment Info) {
        this.info = Info;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so this only stores the value for
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // items.enabled
        boolean ItemsEnabled = false;
        // items
        ObservableValue items = this.items;
        // items.viewModel
        AnimationSet animations = null;

        if ((dirtyFlags & 0xdL) != 0) {
            // With items null, the title gets enabled false and a null animation set.
            if (items != null) {
                animations = (AnimationSet) items.viewModel;
                ItemsEnabled = items.enabled;
            }
        }

        // After construction the bits are 0x8, and 0x8 & 0xd is nonzero, so the title animates and
        // the listener is set. A later field-180 change gives 0x4, which animates again but skips
        // the listener.
        if ((dirtyFlags & 0xdL) != 0) {
            VisibilityAnimator.animateVisibility(this.titleView, ItemsEnabled, animations);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
    }
}
