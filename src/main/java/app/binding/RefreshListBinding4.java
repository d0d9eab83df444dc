package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding exposing a RecyclerView and a SwipeRefreshLayout, with no bound variables declared.
 */
public abstract class RefreshListBinding4 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    public static RefreshListBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RefreshListBinding4) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.ringtones_layout, parent, attachToParent, null);
    }
}
