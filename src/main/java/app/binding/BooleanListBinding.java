/*
 * Abstract data binding that holds a RecyclerView and an enabled flag, and leaves setEnabled to
 * subclasses, which store the flag and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BooleanListBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public boolean enabled;

    public BooleanListBinding(Object obj, View view, int i, RecyclerView listView) {
        super(obj, view, i);
        this.listView = listView;
    }

    public abstract void setEnabled(boolean enabled);


    public static final int bindingId = 0;
}
