/*
 * Abstract binding base for a screen with a search field, a check box, a refreshable list and an
 * extended FAB. Its constructor stores eight of the views it receives and drops appBar and
 * logoView. It exposes four data variables: a view model, an item list, a count LiveData and an
 * ObservableBoolean loading flag. Concrete subclasses set these through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.customView.EditTextL11n;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import app.favorites.FavoritesFragment;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

public abstract class SearchFormBinding extends ViewDataBinding {

    public static final int NONE;
    /**
     * The four variable fields are not final and stay null until assigned. Both count and loading
     * are observable types.
     */
    public FavoritesFragment viewModel;
    public ObservableValue<AnimationSet> items;
    public LiveData<Integer> count;
    public ObservableBoolean loading;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditTextL11n editView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * divider is typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View divider;

    static {
        NONE = 0;
    }

    /**
     * appBar and logoView are accepted but never stored. Every other view goes into its matching
     * final field.
     */
    public SearchFormBinding(Object bindingComponent, View root, int localFieldCount,
                             AppBarLayout appBar, MaterialCheckBox checkBox, ConstraintLayout logoView,
                             RecyclerView recyclerView, ExtendedFloatingActionButton fab,
                             ImageView imageView, EditTextL11n editView,
                             TextInputLayout inputLayout, SwipeRefreshLayout refreshLayout,
                             View divider) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.imageView = imageView;
        this.editView = editView;
        this.inputLayout = inputLayout;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
    }

    /**
     * The behaviour of these setters is left to the concrete binding.
     */
    public abstract void setLoading(@Nullable ObservableBoolean loading);
    public abstract void setViewModel(@Nullable FavoritesFragment ViewModel);
    public abstract void setItems(@Nullable ObservableValue<AnimationSet> ItemList);
    public abstract void setCount(@Nullable LiveData<Integer> IntegerLiveData);
}
