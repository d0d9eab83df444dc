/*
 * Binds the main screen layout. The constructor maps eleven views and two included layouts from
 * the root, then calls invalidateAll, which marks a full bind and schedules a rebind. Observed
 * values report changes through onFieldChange, which sets bits in mDirtyFlags, and setItems sets a
 * bit in the same way. executeBindings takes and clears those bits, applies only the parts whose
 * bits are set (bottom navigation visibility and the toolbar title), then runs the two included
 * bindings. Every method here that touches mDirtyFlags does so inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.RotateLoading;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;

public class MainActivityBinding2 extends MainActivityBinding {

    /**
     * Eleven slots, matching the count passed to mapBindings; slot 1, the ConstraintLayout, holds
     * the two includes, which land in slots 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids that have no binding expressions to slots 5 to 10 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[] {"screen_message_box", "splash_screen_layout"},
            new int[] { 3, 4 }, new int[] { R.layout.screen_message_box, R.layout.splash_screen_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.navigation_host_fragment, 7);
        sViewsWithIds.put(R.id.drawer_view, 8);
        sViewsWithIds.put(R.id.drawer_close, 9);
        sViewsWithIds.put(R.id.drawer_list, 10);
    }
    /**
     * Bit set of pending work. It starts at -1, so every bit is set until the constructor's
     * invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-element array indexed by the slots
        // above; the private constructor casts each view out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching localFieldId cases 0 to 3 in
        // onFieldChange; slot 0 is the root DrawerLayout.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[5], (BottomNavigationView) bindings[2], (FrameLayout) bindings[7], (RecyclerView) bindings[10], (DrawerLayout) bindings[0], (RotateLoading) bindings[9], (View) bindings[8], (TitleIconBinding) bindings[3], (ImageRowBinding) bindings[4], (MaterialToolbar) bindings[6]);
        this.bottomNavigation.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.drawerLayout.setTag(null);
        // Registers the included bindings as children of this one so that they rebind along with
        // it.
        setContainedBinding(this.toolbarState);
        setContainedBinding(this.searchState);
        // Stores this binding on the root view so that a lookup from the view finds this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x80 is set. executeBindings uses that bit for the
            // title, and it also falls inside the 0xc1 items mask, so the first pass applies
            // visibility as well.
            mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so each one has to be invalidated
        // separately.
        toolbarState.invalidateAll();
        searchState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under. A true result tells the
        // caller that a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableValue) object, fieldId);
            case 1 :
                return onChangeModel((ImageRowBinding) object, fieldId);
            case 2 :
                return onChangeMain((TitleIconBinding) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableValue Items, int fieldId) {
        // fieldId 0 sets bit 0x1 and fieldId 180 sets bit 0x40; both bits lie in the 0xc1 mask, so
        // either one reruns the visibility binding. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ImageRowBinding Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMain(TitleIconBinding Main, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock means that changes arriving during
            // the bind set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableValue items = mItems;
        // 0xc1 combines bit 0x1 (items), bit 0x40 (fieldId 180) and bit 0x80 (full invalidate).
        // For example, after invalidateAll the flags are 0x80, and 0x80 & 0xc1 = 0x80, so
        // visibility is computed.
        long itemsDirtyFlags = dirtyFlags & 0xc1L;
        int bottomNavigationVisibility = 0;
        if (itemsDirtyFlags != 0L) {
            boolean itemsEnabled;
            // A null items object counts as not enabled, which leaves the visibility at VISIBLE
            // (0).
            if (items != null) {
                itemsEnabled = items.enabled;
            } else {
                itemsEnabled = false;
            }
            if (itemsDirtyFlags != 0L) {
                // Records the branch taken in bit 0x200 or 0x100; these bits exist only in the
                // local copy.
                dirtyFlags |= itemsEnabled ? 0x200L : 0x100L;
            }
            // The bottom navigation is hidden while the flag is set.
            if (itemsEnabled) {
                bottomNavigationVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The visibility is written on every pass that has an items bit set, so it returns to
            // VISIBLE once the flag is cleared.
            this.bottomNavigation.setVisibility(bottomNavigationVisibility);
        }
        // Only a full invalidate sets the title. The string is read from resources once per
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.toolbarState.setTitle(getRoot().getResources().getString(R.string.title_activity_main));
        }
        // The included bindings run after this binding's own changes, even when no local bit was
        // set.
        executeBindingsOn(toolbarState);
        executeBindingsOn(searchState);
    }

    // Returns true if this binding or an included one has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarState.hasPendingBindings()) {
            return true;
        }
        if (searchState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so that their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarState.setLifecycleOwner(lifecycleOwner);
        searchState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the numeric variable id. Ids this layout does not handle return false, so
        // the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (143 == variableId) {
            setItems((ObservableValue) variable);
        }
        else if (163 == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else if (162 == variableId) {
            setModel((ImageOptions) variable);
        }
        else if (12 == variableId) {
            setMain((AnimationSet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable ObservableValue<AnimationSet> Items) {
        // Moves the slot 0 registration to the new object and drops the old one, so onFieldChange
        // case 0 tracks only the current items.
        updateRegistration(0, Items);
        this.mItems = Items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
    }

    @Override
    public void setModel(@Nullable ImageOptions Model) {
    }

    @Override
    public void setMain(@Nullable AnimationSet Main) {
    }
}
