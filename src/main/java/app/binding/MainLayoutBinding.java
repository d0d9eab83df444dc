/*
 * Abstract data binding for wallpapers_layout that keeps the root ConstraintLayout, the recycler
 * view, the refresh layout and the divider, with a WallpaperFragment as its view model. The static
 * inflate method creates it through DataBindingUtil.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallpaper.WallpaperFragment;

import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final static int ID_NONE = 0;
    public final View divider;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public WallpaperFragment viewModel;
    /**
     * The app bar, image and both text views are accepted but not stored, so only four of the
     * passed views stay reachable from this binding.
     */
    public MainLayoutBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextViewL11n titleView, TextViewL11n subtitleView, View view2) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = view2;
    }
    public abstract void setViewModel(WallpaperFragment wallpaperFragment);

    public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent follows the LayoutInflater rule: when true, the inflated view is added to
        // parent.
        return (MainLayoutBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.wallpapers_layout, parent, attachToParent, null);
    }
}
