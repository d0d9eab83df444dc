/*
 * Abstract binding whose only view reference is a RecyclerView; n goes to ViewDataBinding as the
 * count of observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final RecyclerView recycler;
    // endregion


    // region <init>
    public ListBinding2(final Object o, final View view, final int n, final RecyclerView recycler) {
        super(o, view, n);
        this.recycler = recycler;
    }
    // endregion

}
