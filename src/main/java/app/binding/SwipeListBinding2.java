/*
 * Abstract binding base for a searchable list screen with swipe-to-refresh. It holds the app bar,
 * list, empty-state views, search input and refresh layout passed in by a concrete subclass, plus
 * three bindable values. The setters are abstract, so the subclass stores the TopUsersFragment,
 * the observable resource and the refreshing state, and applies them to the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.users.TopUsersFragment;
import com.zenlavio.console.customView.EditTextL11n;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SwipeListBinding2 extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;
     /** The same constant, under the name the top-users screen reads. */
     public static final int E = DEFAULT_FLAG;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final EditTextL11n searchInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A plain View for the empty state, held apart from emptyImage.
     */
    @NonNull
    public final View emptyView;
    @Bindable
    public TopUsersFragment viewModel;
    /**
     * Holds the ObservableValue wrapper, not the AnimationSet inside it.
     */
    @Bindable
    public ObservableValue<AnimationSet> resource;
    /**
     * A primitive, so it reads false until setRefreshing is called.
     */
    @Bindable
    public boolean refreshing;

    public SwipeListBinding2(Object bindingComponent, View root, int localFieldCount,
                                AppBarLayout appBar, RecyclerView list, ImageView emptyImage,
                                EditTextL11n searchInput, TextInputLayout inputLayout,
                                SwipeRefreshLayout swipeRefresh, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.list = list;
        this.emptyImage = emptyImage;
        this.searchInput = searchInput;
        this.inputLayout = inputLayout;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable TopUsersFragment viewModel);
    public abstract void setResource(@Nullable ObservableValue<AnimationSet> resource);
    public abstract void setRefreshing(boolean refreshing);
}
