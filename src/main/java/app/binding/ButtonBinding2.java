/*
 * Abstract data-binding base for a layout with one button. It exposes that button view and a
 * bindable text value, and leaves the text setter to a concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;

public abstract class ButtonBinding2 extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final MaterialButtonL11n button;
    /**
     * setText is abstract here, so each subclass decides how this value is stored and applied to
     * the button.
     */
    @Bindable
    public String text;

    public ButtonBinding2(Object bindingComponent, View root, int localFieldCount,
                             MaterialButtonL11n button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setText(@Nullable String text);
}
