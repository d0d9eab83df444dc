/*
 * Abstract binding base that exposes a title text view and a RecyclerView passed in by a concrete
 * subclass. It declares no bindable values, so callers use it only to reach those two views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class RecyclerTextBinding extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final TextViewL11n titleView;
    @NonNull
    public final RecyclerView listView;

    public RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextViewL11n titleView, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
    }
}
