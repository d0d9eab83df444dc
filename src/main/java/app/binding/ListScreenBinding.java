/*
 * Abstract binding base for a searchable, refreshable list screen. It keeps references to the
 * content, search, list and progress views. It also holds a games fragment and an observable
 * animation state, which subclasses set through the two abstract setters.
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
import app.filter.GamesFragment;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final EditTextL11n searchEditText;
    public final View progressView;
    public final RecyclerView recyclerView;
    public GamesFragment listState;
    public ObservableValue<AnimationSet> observableState;

    /**
     * Only eight of the fifteen views passed after layout are stored. The app bar, the previous
     * and next buttons and the four labels are assigned to no field.
     */
    public ListScreenBinding(Object dataBindingComponent, View root, int layout, AppBarLayout appBarLayout, ConstraintLayout loadedLayout, ImageView previousButton, ImageView nextButton, RecyclerView recyclerView, ImageView imageView, EditTextL11n searchEditText, TextInputLayout inputLayout, ConstraintLayout section, SwipeRefreshLayout refreshLayout, TextViewL11n primaryLabel, TextViewL11n secondaryLabel, TextViewL11n tertiaryLabel, TextViewL11n noResultsLabel, View progressView) {
        super(dataBindingComponent, root, layout);
        // The root field holds the loadedLayout argument, not the root View given to the
        // superclass.
        this.root = loadedLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.searchEditText = searchEditText;
        this.inputLayout = inputLayout;
        // The section argument is kept as contentLayout.
        this.contentLayout = section;
        this.refreshLayout = refreshLayout;
        this.progressView = progressView;
    }

    public abstract void setListState(GamesFragment gamesFragment);

    public abstract void setObservableState(ObservableValue<AnimationSet> ObservableValue);
}
