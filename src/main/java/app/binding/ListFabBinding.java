/*
 * Base binding that holds a RecyclerView list and an extended floating action button for the FAQ
 * screen.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.faq2.FaqFragment;

public abstract class ListFabBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView list;
    public final ExtendedFloatingActionButton fab;
    /**
     * FaqFragment field with no setter declared in this class and no assignment in it.
     */
    public FaqFragment viewModel;

    public ListFabBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
            ExtendedFloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.fab = fab;
    }
}
