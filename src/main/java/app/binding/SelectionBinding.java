/*
 * Binds a rewards prompt: an ObservableValue of AnimationSet drives an animated show or hide of
 * the subtitle view, and the action button asks the rewarded-video fragment to load rewards.
 * Setters and observed changes only set dirty bits and request a rebind, and executeBindings
 * applies them later. The items value is registered as local id 0, so whole-value changes and
 * changes to property 180 reach onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ObservableValue;
import app.billing.model.AnimationSet;
import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;
import app.rewards.RewardedVideoFragment;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class SelectionBinding extends CardBinding2 implements ItemClickListener.Callback {

    // region Members
    public static final SparseIntArray idMap;
    /**
     * Bits: 1 items set or changed, 2 info set, 4 items property 180, 8 full rebind; the
     * constructor's invalidateAll replaces the -1 with 8.
     */
    public long dirtyFlags;
    public final View.OnClickListener clickListener;
    // endregion


    // region <init>
    public SelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: views listed in idMap go into slots 3 to 6 by id, and the others are placed
        // by their binding tags.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, idMap));
    }

    private SelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the items value.
        super(bindingComponent, root, 1,
                (TextViewL11n) bindings[6],
                (TextViewL11n) bindings[1],
                (ImageView) bindings[3],
                (TextViewL11n) bindings[5],
                (TextViewL11n) bindings[4],
                (MaterialButtonL11n) bindings[2]);

        dirtyFlags = -1;
        subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener is attached to actionButton only on a full rebind.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    // endregion


    // region Members
    static {
        idMap = new SparseIntArray();
        SelectionBinding.idMap.put(R.id.dismiss_image, 3);
        SelectionBinding.idMap.put(R.id.message_text, 4);
        SelectionBinding.idMap.put(R.id.message_subtext, 5);
        SelectionBinding.idMap.put(R.id.action, 6);
    }
    // endregion


    // region Overrides
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Returning true for a known field makes the framework schedule a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final ObservableValue observableValue = (ObservableValue) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
                if (fieldId == 180) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AnimationSet animationSet = null;
        final ObservableValue<AnimationSet> items = this.items;
        boolean enabled = false;
        // 0xD is items (1), property 180 (4) and full rebind (8), and an info change (2) skips it.
        // Example: a change to property 180 sets only 4, so the animation runs again and the
        // listener is left as it was.
        final long n = 0xDL & flags;
        // With no items, the subtitle is still animated, with enabled false and a null set.
        if (n != 0L && items != null) {
            animationSet = (AnimationSet) items.viewModel;
            enabled = items.enabled;
        }
        if (n != 0L) {
            VisibilityAnimator.animateVisibility(this.subtitleView, enabled, animationSet);
        }
        if ((flags & 0x8L) != 0x0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            default: {}
            case 1: {
                // Nothing happens while info is null; otherwise rewards are loaded with true.
                final RewardedVideoFragment info = this.info;
                if (info != null) {
                    info.loadRewards(true);
                }
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // 25 and 111 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (25 == n) {
            this.setItems((ObservableValue<AnimationSet>) o);
            return true;
        }
        if (111 == n) {
            this.setInfo((RewardedVideoFragment) o);
            return true;
        }
        return false;
    }
    // endregion


    // region Methods
    @Override
    public void setInfo(final RewardedVideoFragment info) {
        this.info = info;
        synchronized (this) {
            // Bit 2 is outside every mask in executeBindings, as info is read only on click.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setItems(final ObservableValue<AnimationSet> items) {
        // Registering before the assignment moves the change listener to the new value, or drops
        // it for null.
        updateRegistration(0, items);
        this.items = items;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }
    // endregion

}
