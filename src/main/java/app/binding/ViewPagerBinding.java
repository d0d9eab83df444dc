/*
 * Binds a pager screen whose rootLayout visibility is animated from an observable item.
 * executeBindings reads the item's enabled flag and animation set and hands them to
 * VisibilityAnimator. The item is registered as local field 0, so its own change notifications
 * reach onFieldChange and set dirty bits just as setItem does. Two ItemClickListener instances on
 * placeholder and rootLayout send clicks to onItemClick, which sets the item's enabled flag to
 * false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import com.zenlavio.console.R;
import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;

public class ViewPagerBinding extends PagerBinding implements ItemClickListener.Callback {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final View.OnClickListener headerClickListener;
    public final View.OnClickListener footerClickListener;

    public final ConstraintLayout rootLayout;

    static {
        viewIdToIndex = new SparseIntArray();
        // Views with these seven ids fill slots 3 to 9 of the ten-slot array; slots 0 and 1 hold
        // the outer ConstraintLayout and rootLayout.
        viewIdToIndex.put(R.id.close_button, 3);
        viewIdToIndex.put(R.id.display_view, 4);
        viewIdToIndex.put(R.id.otpInputView, 5);
        viewIdToIndex.put(R.id.next_button, 6);
        viewIdToIndex.put(R.id.mapView, 7);
        viewIdToIndex.put(R.id.pager, 8);
        viewIdToIndex.put(R.id.headerWrapper, 9);
    }

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    // The views are mapped before the superclass constructor runs.
    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observer slot 0, which setItem's registration uses.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5],
                (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[9], (RecyclerView) bindings[7],
                (ViewPager2) bindings[8]);
        this.dirtyFlags = -1L;
        placeholder.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        headerClickListener = new ItemClickListener(this, 2);
        footerClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own gates the click listener setup and also passes mask 7, so a full
            // invalidation both attaches the listeners and runs the animation.
            dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean enabled = false;
        ObservableValue<AnimationSet> set = this.item;
        AnimationSet animation = null;
        // Bits 1 and 2 come from the item or from changes to its fields, and bit 4 from
        // invalidateAll; any of them triggers the visibility update.
        long bits = dirtyFlags & 7L;
        // With no item, enabled stays false and animation stays null, and these defaults are still
        // passed to the animator.
        if (bits != 0L && set != null) {
            enabled = set.enabled;
            animation = set.viewModel;
        }
        if ((dirtyFlags & 4L) != 0L) {
            placeholder.setOnClickListener(headerClickListener);
            rootLayout.setOnClickListener(footerClickListener);
        }
        if (bits != 0L) {
            VisibilityAnimator.animateVisibility(rootLayout, enabled, animation);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int fieldId) {
        // Field id 0 marks bit 1 and field id 180 marks bit 2; both pass mask 7, so either one
        // reruns the animation, while any other field id returns false.
        if (variableId == 0) {
            ObservableValue<AnimationSet> set = (ObservableValue<AnimationSet>) value;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            } else if (fieldId == 180) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 is rootLayout's listener and position 2 is placeholder's; both disable the
        // item when one is set and do nothing otherwise.
        switch (position) {
            case 1:
                ObservableValue<AnimationSet> set = this.item;
                boolean isSet = set != null ? true : false;
                if (isSet) {
                    set.setEnabled(false);
                }
                break;
            case 2:
                set = this.item;
                isSet = set != null ? true : false;
                if (isSet) {
                    set.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ObservableValue<AnimationSet> set) {
        // Moves the local field 0 observer to the new item, so notifications from a replaced item
        // no longer mark bits.
        updateRegistration(0, set);
        item = set;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean value = false;
        // Only id 37 is accepted; every other id returns false.
        if (37 == variableId) {
            setItem((ObservableValue<AnimationSet>) variable);
            value = true;
        }
        return value;
    }
}
