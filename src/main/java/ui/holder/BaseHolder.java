/*
 * Base RecyclerView holder built on a data binding. The binding's root is the item view, and each
 * subclass fills the row in bind.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEntry;
import app.model3.Identifiable;

public abstract class BaseHolder<T extends Identifiable> extends RecyclerView.ViewHolder {

    public final ViewDataBinding itemBinding;

    public BaseHolder(ViewDataBinding vdb) {
        super(vdb.getRoot());
        this.itemBinding = vdb;
    }

    public abstract void bind(AdEntry<T> adEntry);
}
