/*
 * Binds a list screen (swipe-refresh layout, list and floating action button) to a CommentFragment
 * view model. The FAB gets one click listener, created in the constructor and attached by
 * executeBindings only on a full invalidate (bit 0x2). A click returns through onItemClick, which
 * reads the current view model at that moment and asks it to check the connection with a new
 * CommentCallback. Setting the view model only sets bit 0x1, which executeBindings does not test.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.click.ItemClickListener;
import com.zenlavio.console.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.comments.CommentCallback;
import app.comments.CommentFragment;

public class GameListBinding2 extends ListFragmentBinding implements ItemClickListener.Callback  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the first pass is pending. 0x1 marks a view-model change and 0x2 a full
     * invalidate.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single listener instance is reused for every bind; its clicks call back into onItemClick.
     */
    public final View.OnClickListener clickListener;

    static {
        // The swipe layout and the list are found by id, into slots 2 and 3.
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public GameListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GameListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the FAB, 3 the list and 2 the swipe layout.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.fab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created after super so this can be passed in, and assigned before invalidateAll so the
        // first pass has a listener to attach.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next pass attach the FAB listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                // 111 selects the view model; any other id returns false.
                if (111 == variableId) {
                    setViewModel((CommentFragment) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentFragment ViewModel) {
        // Bit 0x1 is never tested in executeBindings, so a new view model does not reattach
        // anything. The click handler simply reads the field when it runs.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Because the model is read at click time, a click before setViewModel, or after it was
        // set to null, does nothing.
        CommentFragment viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A new callback object is built for each click.
            viewModel.checkConnection((new CommentCallback(viewModel, 6)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidate. The listener is the same instance each time, so
        // reattaching it is harmless.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
