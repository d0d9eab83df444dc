/*
 * Abstract data-binding base for a layout whose one exposed view is a RecyclerView, stored in a
 * final field by the constructor; a subclass supplies the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding3 extends ViewDataBinding{

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public ListBinding3(Object bindingComponent, View root, int fields, RecyclerView recyclerView2) {
		super(bindingComponent, root, fields);
		this.recyclerView = recyclerView2;
	}


	public final RecyclerView recyclerView;
}
