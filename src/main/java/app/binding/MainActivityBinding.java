/*
 * Abstract binding for the main screen that exposes the navigation, drawer, list, content,
 * loading, empty and toolbar views, plus two nested bindings. It declares four abstract setters,
 * but only the items variable has a field here, so storing the model, main and title values is up
 * to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.RotateLoading;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    // variables:
    public @Nullable ObservableValue<AnimationSet> mItems;

    // setters:

    public abstract void setModel(@Nullable ImageOptions model);
    public abstract void setMain(@Nullable AnimationSet main);
    public abstract void setItems(@Nullable ObservableValue<AnimationSet> items);
    public abstract void setTitle(@Nullable ObservableField<String> title);

    // items
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout contentFrame;
    public final RecyclerView recyclerView;
    public final DrawerLayout drawerLayout;
    public final RotateLoading loadingView;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    public final View emptyView;
    public final TitleIconBinding toolbarState;
    public final ImageRowBinding searchState;
    public final MaterialToolbar toolbar;

    /**
     * The app bar layout is accepted but not stored; every other argument is kept in the field of
     * the same name, so the argument order must match each field's role.
     */
    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppBarLayout appBarLayout,
                                  BottomNavigationView bottomNavigation,
                                  FrameLayout contentFrame, RecyclerView recyclerView,
                                  DrawerLayout drawerLayout, RotateLoading loadingView,
                                  View emptyView, TitleIconBinding toolbarState,
                                  ImageRowBinding searchState, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.drawerLayout = drawerLayout;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        // toolbarState and searchState are nested bindings rather than views, so callers reach
        // their views through those binding objects.
        this.toolbarState = toolbarState;
        this.searchState = searchState;
        this.toolbar = toolbar;
    }

}
