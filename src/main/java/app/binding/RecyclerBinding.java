/*
 * Abstract binding base holding one RecyclerView. Its static inflate creates the simple recycler
 * layout through DataBindingUtil and casts the result to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root) {
        // Reads the static field so that its class is initialized before inflating.
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // root is the attach-to-parent flag: true adds the inflated view to parent. A null
        // component lets DataBindingUtil use its default one. The cast fails if the layout's
        // binding is a different type.
        return (RecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.simple_recycler_layout, parent, root, null);
    }
}
