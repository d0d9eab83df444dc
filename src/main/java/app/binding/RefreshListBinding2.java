/*
 * Binds a list screen with a floating action button, an app bar, an empty-state image and a search
 * layout to three variables. They are a refreshing flag, a fragment read by click handlers, and an
 * ObservableValue whose fields drive the search layout's animated visibility. Setters and observed
 * field changes set bits in mDirtyFlags. executeBindings takes those bits and updates only the
 * matching views, with 0x10 as the full-refresh bit. Clicks on fab and emptyImage arrive in
 * onItemClick with ids 2 and 1, and the fragment is read at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.ringtones.TaskDispatcher;
import app.sylevan.BaseTrickFragment;
import app.sylevan.SyleVanParams;
import app.sylevan.TrickLoader;
import app.sylevan.TrickViewModel;

import com.zenlavio.console.helper.SearchInputHelper;

import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;

public class RefreshListBinding2
        extends ListBinding implements ItemClickListener.Callback {

    // layout view ids that are bound without a variable, with their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362183, 5);
        sViewsWithIds.put(2131362804, 6);
        sViewsWithIds.put(2131362703, 7);
        sViewsWithIds.put(2131362543, 8);
        sViewsWithIds.put(2131362612, 9);
    }

    /**
     * Bits: 0x1 items replaced or fully changed, 0x2 refreshing, 0x4 fragment, 0x8 items property
     * 180, 0x10 full refresh. 0x20 and 0x40 exist only on the local copy in executeBindings. The
     * value -1 holds until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots. The five ids in sViewsWithIds take slots 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 observes items.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (com.zenlavio.console.customView.EditTextL11n) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (android.view.View) bindings[6]
        );
        this.fab.setTag(null);
        this.appBar.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.emptyImage.setTag(null);
        this.searchLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            // The value is cast to Boolean and unboxed into the boolean parameter of
            // setRefreshing.
            setRefreshing((Boolean) variable);
        }
        else if (111 == variableId) {
            setViewModel((BaseTrickFragment) variable);
        }
        else if (130 == variableId) {
            setItems((ObservableValue<AnimationSet>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseTrickFragment ViewModel) {
        // Only onItemClick reads this field. No executeBindings mask includes 0x4, so setting it
        // changes no view.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable ObservableValue<AnimationSet> Items) {
        // Moves the property listener from any earlier ObservableValue to this one under local
        // field 0. A null argument only removes it.
        updateRegistration(0, Items);
        this.items = Items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableValue<AnimationSet>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableValue<AnimationSet> Items, int fieldId) {
        // fieldId 0 means the whole object changed, and 180 is one property id. Both bits fall
        // inside mask 0x19, so either one reruns the search layout animation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = this.refreshing;
        AnimationSet animation = null;
        ObservableValue<AnimationSet> items = this.items;
        boolean visible = false;
        int appBarVisibility;

        // Mask 0x12 is refreshing or full refresh. Example: setRefreshing(true) sets 0x2 and the
        // app bar becomes VISIBLE; false makes it GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {
                    if(refreshing) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    appBarVisibility = (refreshing) ? View.VISIBLE : View.GONE;
        }
        else {
            appBarVisibility = View.VISIBLE;
        }
        // Mask 0x19 is items, property 180 or full refresh. A null items object leaves visible
        // false and animation null, and animateVisibility still runs with those values.
        long itemsFlags = dirtyFlags & 0x19L;
        if (itemsFlags != 0 && items != null) {
            animation = items.viewModel;
            visible = items.enabled;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only in full-refresh passes. That is why the callback fields
            // are created in the constructor before invalidateAll.
            this.fab.setOnClickListener(mCallback2);
            this.emptyImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.appBar.setVisibility(appBarVisibility);
        }
        if (itemsFlags != 0) {
            VisibilityAnimator.animateVisibility(this.searchLayout, visible, animation);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View mCallbackView) {
        switch(sourceId) {
            case 2: {
                BaseTrickFragment fragment = this.viewModel;
                if (fragment != null) {
                    TrickViewModel viewModel = fragment.viewModel;
                    SyleVanParams params = fragment.config;
                    // The loader is read from the session LiveData at click time. With no value,
                    // the dispatcher is built but onResult is not called.
                    TrickLoader loader = viewModel.session.getValue();
                    TaskDispatcher dispatcher = new TaskDispatcher(params);
                    if (loader != null) {
                        dispatcher.onResult(loader);
                    }
                }
                break;
            }
            case 1: {
                BaseTrickFragment fragment = this.viewModel;
                if (fragment != null && fragment.viewModel != null) {
                    // Passes the fragment's activity, the searchField of fragment.binding and the
                    // view model's stateHolder.
                    SearchInputHelper.showKeyboard(fragment.getActivity(), fragment.binding.searchField, fragment.viewModel.stateHolder);
                }
                break;
            }
        }
    }

    /**
     * Created in the constructor with id 2 for fab and id 1 for emptyImage. Each forwards clicks
     * to onItemClick.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
}
