/*
 * Abstract base for a binding that holds a RecyclerView and a SwipeRefreshLayout, with no
 * variables of its own; concrete subclasses supply both views through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /** The same constant, under the name the trick-stats screen reads. */
    public static final int BINDING_CONSTANT = 0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both views are final, fixed at construction and never replaced.
     */
    public RecyclerRefreshBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
