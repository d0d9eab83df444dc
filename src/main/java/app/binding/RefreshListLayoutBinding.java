/*
 * Abstract data binding for a refreshable list screen. It holds the list, the pull-to-refresh
 * layout and the nested TitleIconBinding of an included message box, and offers a static inflate
 * helper.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListLayoutBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final TitleIconBinding messageBox;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListLayoutBinding(Object obj, View view, int i, RecyclerView listView, TitleIconBinding messageBox, SwipeRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.listView = listView;
        this.messageBox = messageBox;
        this.refreshLayout = refreshLayout;
    }

    public static final int bindingId = 0;

    /**
     * Inflates trick_layout_comments with no binding component. The cast works only if that layout
     * maps to a RefreshListLayoutBinding subclass, and attachToParent decides whether the root is
     * added to parent.
     */
    public static RefreshListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RefreshListLayoutBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.trick_layout_comments, parent, attachToParent, null);
    }
}
