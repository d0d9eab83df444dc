/*
 * Abstract data binding holding a RecyclerView and the SwipeRefreshLayout around it, with no bound
 * variables; subclasses do the view mapping and the rebind logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {

    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Stores both views as passed; the subclass decides which mapped slot each comes from.
     */
    public RefreshListBinding3(Object obj, View view, int i, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public static final int bindingId = 0;
    /** The same constant, under the name the top-games screen reads. */
    public static final int BINDING_ID = bindingId;
}
