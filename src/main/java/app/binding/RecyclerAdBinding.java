/*
 * Abstract binding base for a layout with a RecyclerView and an included title-and-icon layout. It
 * exposes both, so callers can fill the list and reach the title views through one object, and it
 * declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    // Views referenced from the inflated XML
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final TitleIconBinding title;

    public RecyclerAdBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                androidx.recyclerview.widget.RecyclerView recycler,
                                TitleIconBinding title) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.title = title;
    }
}
