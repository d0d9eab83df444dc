/*
 * Binds the home game-list screen: it maps the layout's views, shows or hides a progress view from
 * an observable AnimationSet holder, and routes taps on three views to a GamesFragment. Setters
 * and observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and touches only the views whose bits are set. Taps go
 * through ItemClickListener into onItemClick, which reads the fragment at tap time.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.click.ItemClickListener;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.SearchInputHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import app.filter.GameViewModel;
import app.filter.GamesFragment;
import app.filter.GamesViewModel;
import view.media.VisibilityAnimator;
import app.billing.model.AnimationSet;
import app.billing.model.GameFilter;
import app.billing.model.MenuItem2;
import app.billing.model.ObservableValue;
import app.state2.FlaggedLiveData;

import java.util.Collections;
import java.util.List;

public class HomeListBinding extends ListScreenBinding implements ItemClickListener.Callback {

    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 to 4 are found through
     * layout binding tags instead, which is why the constructor reads indexes not listed here.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.divider1, 5);
        viewIds.put(R.id.prompt_icon, 6);
        viewIds.put(R.id.search_icon, 9);
        viewIds.put(R.id.result_list, 14);
        viewIds.put(R.id.search_edit_text, 15);
        viewIds.put(R.id.swipe_refresh_layout, 13);
        viewIds.put(R.id.pull_to_refresh, 7);
        viewIds.put(R.id.prompt_text, 10);
        viewIds.put(R.id.prompt_text2, 11);
        viewIds.put(R.id.prompt_text3, 8);
        viewIds.put(R.id.shadow_view, 12);
    }
    /**
     * Pending-change bits are 0x1 for a new holder or a whole-content change, 0x2 for listState,
     * 0x4 for state property 180 and 0x8 for a full invalidation. The field starts at all ones
     * until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public HomeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the state holder registered in
        // setObservableState.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (RecyclerView) bindings[14]
                , (ImageView) bindings[3]
                , (EditTextL11n) bindings[15]
                , (TextInputLayout) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (SwipeRefreshLayout) bindings[13]
                , (TextViewL11n) bindings[7]
                , (TextViewL11n) bindings[10]
                , (TextViewL11n) bindings[11]
                , (TextViewL11n) bindings[8]
                , (View) bindings[12]
        );
        // Clears the layout binding tags of the views that were found by tag, now that they are
        // mapped.
        this.contentLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        this.progressView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The int given to each listener is the source id that onItemClick switches on: 1 for the
        // content layout, 2 for the image view and 3 for the input layout, as wired in
        // executeBindings.
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full invalidation replaces any pending bits,
            // because 0x8 alone makes executeBindings touch every bound view.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeStateValue((ObservableValue<AnimationSet>) object, i);
        }
        return false;
    }

    private boolean onChangeStateValue(ObservableValue<AnimationSet> State, int fieldId) {
        // Field id 0 means the whole object changed, and 180 is the one property this binding
        // reacts to. Both re-run the progress animation, because mask 0xd covers 0x1 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListState(GamesFragment ListState) {
        this.listState = ListState;
        synchronized (this) {
            // No branch of executeBindings tests 0x2, so a new fragment starts a rebind pass that
            // updates no view; onItemClick reads the field directly.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setObservableState(ObservableValue<AnimationSet> observableState) {
        // Moves the observer for local field 0 from the old holder to the new one, so that later
        // property changes reach onFieldChange.
        updateRegistration(0, observableState);
        this.observableState = observableState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean enabled = false;
        AnimationSet value = null;
        ObservableValue<AnimationSet> state = null;
        synchronized (this) {
            // Takes and clears the bits under the lock; a change that arrives during the bind sets
            // fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        state = this.observableState;
        // 0xd is 0x1 | 0x4 | 0x8, meaning a new holder, property 180 or a full invalidation. A
        // null holder leaves enabled false and value null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (state != null) {
                    // read State.enabled
                    enabled = state.enabled;
                    // read State.value
                    value = state.viewModel;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentLayout.setOnClickListener(this.mCallback1);
            this.inputLayout.setOnClickListener(this.mCallback3);
            this.imageView.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            VisibilityAnimator.animateVisibility(this.progressView, enabled, value);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so the fragment set last wins; a null fragment makes every case do
        // nothing.
        GamesFragment listState = this.listState;
        switch (sourceId) {
            // An input layout tap opens the keyboard on the fragment's search field with the view
            // model's options; it is skipped unless both the fragment and the view model exist.
            case 3: {
                if (listState != null && listState.viewModel != null) {
                    SearchInputHelper.showKeyboard(listState.getActivity(), listState.binding.searchEditText,
                            listState.viewModel.options);
                }
                break;
            }case 2: {
                if (listState != null) {
                    GameViewModel viewModel = listState.viewModel;
                    Context context = listState.getContext();
                    GameFilter[] filters = new GameFilter[]{new GameFilter(0, 2131231014, context
                        .getString(2131820650)), new GameFilter(101, 2131230838,
                        context.getString(2131820649))};
                    GamesViewModel gamesState = viewModel.state.getValue();

                        if (gamesState != null) {
                            FlaggedLiveData liveData = gamesState.filterResource.getValue();

                            if (liveData != null) {
                                liveData.holder.value = filters;
                                liveData.setActive();
                            }
                        }
                    }
                break;
            }
            // A content layout tap needs a fragment with a context. It wraps one MenuItem2, built
            // from a string resource, in a TitleListTask with 9 and dispatches it to the current
            // games state, if there is one.
            case 1: {
                if (listState != null) {
                    if (listState.getContext() != null) {
                        Context context = listState.getContext();
                        List<MenuItem2> items = Collections.singletonList(
                                new MenuItem2(0, context.getString(2131820604), null, -1));

                        GamesViewModel gamesState =
                                listState.viewModel.state.getValue();

                        TitleListTask tasks = new TitleListTask(items, 9);
                        if (gamesState != null) {
                            tasks.dispatch(gamesState);
                        }
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 111 and 131 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (111 == variableId) {
            setListState((GamesFragment) variable);
        }
        else if (131 == variableId) {
            setObservableState((ObservableValue<AnimationSet>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
