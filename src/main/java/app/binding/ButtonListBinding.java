/*
 * Abstract data-binding base for a layout with a button, a list and a title. The constructor hands
 * the root and local field count to ViewDataBinding and keeps those three views in final fields
 * for subclasses and callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ButtonListBinding extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final MaterialButtonL11n button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextViewL11n titleView;

    static {
        NONE = 0;
    }

    /**
     * The iconView argument is accepted but not stored, so no field gives access to it.
     */
    public ButtonListBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialButtonL11n button, ImageView iconView,
                             RecyclerView recyclerView, TextViewL11n titleView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
