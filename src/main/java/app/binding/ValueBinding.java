/*
 * Abstract binding base with a bindable title string and an int count; a concrete subclass
 * implements both setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;

    @Bindable
    public String title;
    /**
     * A primitive, so it reads 0 until setCount is called.
     */
    @Bindable
    public int count;

    public ValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setCount(int count);
}
