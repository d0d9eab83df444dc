/*
 * Abstract binding base that keeps the layout's MaterialButtonL11n and RecyclerView as final
 * fields and leaves the rest of construction to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.MaterialButtonL11n;

public abstract class MaterialButtonBinding2 extends ViewDataBinding {

    /**
     * Always 0; assigned once in the static block below.
     */
    public static final int UNSET;

    public final MaterialButtonL11n button;
    public final RecyclerView list;

    static {
        UNSET = 0;
    }

    public MaterialButtonBinding2(Object bindingComponent, View root, int localFieldCount,
                                  MaterialButtonL11n button, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.list = list;
    }
}
