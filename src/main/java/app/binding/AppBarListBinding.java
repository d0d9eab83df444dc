/*
 * Binds the wallpaper screen layout (app bar, list, swipe-refresh and loading views from the
 * superclass) to a WallpaperFragment, with one behaviour: a click on the root view clears the
 * fragment's current load state. setViewModel stores the fragment and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings acts only on bit 2, when it attaches the click
 * callback. The fragment is read at click time, not during binding, so replacing it needs no view
 * update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.appbar.AppBarLayout;

import ui.click.ItemClickListener;
import app.state2.FlaggedLiveData;
import app.wallpaper.WallpaperFragment;
import app.wallpaper.WallpaperViewState;

public class AppBarListBinding extends MainLayoutBinding implements ItemClickListener.Callback {
    /**
     * Maps view ids to slots 2–8 of the nine-slot array that mapBindings fills; slots 0 and 1 (the
     * root CoordinatorLayout and a ConstraintLayout) have no entries here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickCallback;
    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll sets it to 2; it is read
     * and written only inside synchronized blocks.
     */
    public long dirtyFlags = -1;

    public AppBarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private AppBarListBinding(DataBindingComponent bindingComponent, View root, Object[] result) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (AppBarLayout) result[4], (ConstraintLayout) result[1],
                (ImageView) result[5], (RecyclerView) result[3], (SwipeRefreshLayout) result[2],
                (TextViewL11n) result[6], (TextViewL11n) result[7], (View) result[8]);
        // Clears the binding tags left on these views, then tags the root with this binding so the
        // binding can be looked up from the view.
        this.root.setTag(null);
        ((CoordinatorLayout) result[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with this object as its callback, so clicks reach onItemClick below.
        this.clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.wallpaper_appbar, 2);
        sparseIntArray.put(R.id.wallpaper_back, 3);
        sparseIntArray.put(R.id.wallpaper_appbar_content, 4);
        sparseIntArray.put(R.id.wallpaper_back_button, 5);
        sparseIntArray.put(R.id.wallpaper_title, 6);
        sparseIntArray.put(R.id.wallpaper_subtitle, 7);
        sparseIntArray.put(R.id.wallpaper_loading, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind and is the only bit executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 111 is accepted; any other id returns false. A value that is not a
        // WallpaperFragment makes the cast throw.
        if (111 != variableId) {
            return false;
        }
        setViewModel((WallpaperFragment) variable);
        return true;
    }

    @Override
    public void setViewModel(WallpaperFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 requests a rebind but selects no view update, because the fragment is read
            // only when a click happens.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 2) != 0) {
            // The listener is attached only on a full rebind, so it is set once per invalidateAll,
            // not on every setViewModel.
            this.root.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(int adapterPosition, View view) {
        WallpaperViewState viewState;
        FlaggedLiveData<Void> loadState;
        WallpaperFragment wallpaperFragment = this.viewModel;
        boolean z = true;
        if (wallpaperFragment == null) {
            z = false;
        }
        // Follows fragment, then its view model's viewState value, then that state's loadState
        // value. A null fragment, or a null value at either LiveData step, makes the click do
        // nothing.
        if (z && (viewState = wallpaperFragment.viewModel.viewState.getValue()) != null && (loadState = viewState.loadState.getValue()) != null) {
            loadState.clearValue();
        }
    }
}
