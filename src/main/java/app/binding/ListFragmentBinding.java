/*
 * Abstract binding base for a list screen. It holds a floating action button, a RecyclerView, a
 * SwipeRefreshLayout and a CommentFragment reference, and leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments.CommentFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFragmentBinding extends ViewDataBinding {

    public static final int NONE = 0;
    /** The same constant, under the name the comments screen reads. */
    public static final int initToken = NONE;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public CommentFragment viewModel;

    /**
     * Passes the component, the root and the observer-slot count to ViewDataBinding, then keeps
     * the three views handed over by the subclass.
     */
    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    public abstract void setViewModel(CommentFragment viewModel);
}
