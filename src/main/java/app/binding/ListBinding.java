/*
 * Abstract data-binding base for a searchable list screen. It holds an app bar, a floating action
 * button, a RecyclerView with swipe-to-refresh, an empty-state image, a search field with its
 * input layout and a loading view. It also declares setters, implemented by a subclass, for a
 * BaseTrickFragment view model, an ObservableValue of AnimationSet and a refreshing flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import com.zenlavio.console.customView.EditTextL11n;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import app.sylevan.BaseTrickFragment;

public abstract class ListBinding extends ViewDataBinding {
    public static final int sViewsWithIds;
    public final AppBarLayout appBar;
    public final FloatingActionButton fab;
    public final ImageView emptyImage;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final EditTextL11n searchField;
    public final TextInputLayout searchLayout;
    public final View loadingView;
    public BaseTrickFragment viewModel;
    public ObservableValue<AnimationSet> items;
    public boolean refreshing;

    public abstract void setItems(ObservableValue<AnimationSet> ObservableValue);

    public abstract void setRefreshing(boolean z);

    public abstract void setViewModel(BaseTrickFragment BaseTrickFragment);

    static {
        sViewsWithIds = 0;
    }

    /**
     * The ConstraintLayout passed as coordinator has no field; the other eight views are stored
     * under their own names, so only their order in the call matters.
     */
    public ListBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fab2, AppBarLayout appBar2, ConstraintLayout coordinator, RecyclerView list2, ImageView emptyImage2, EditTextL11n searchField2, TextInputLayout searchLayout2, SwipeRefreshLayout refreshLayout2, View loadingView2) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab2;
        this.appBar = appBar2;
        this.list = list2;
        this.emptyImage = emptyImage2;
        this.searchField = searchField2;
        this.searchLayout = searchLayout2;
        this.refreshLayout = refreshLayout2;
        this.loadingView = loadingView2;
    }
}
