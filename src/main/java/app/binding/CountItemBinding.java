/*
 * Declares the abstract binding for a layout with one button and one label. The subclass decides
 * how the item and count variables are stored and bound to those two views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import info.InfoNotificationsFragment;

public abstract class CountItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialButtonL11n button;

    @NonNull
    public final TextViewL11n label;

    @Nullable
    public InfoNotificationsFragment item;

    @Nullable
    public LiveData<Integer> countData;

    public CountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButtonL11n button, TextViewL11n label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.label = label;
    }

    /**
     * Both setters are abstract. The public item and countData fields stay null until something
     * writes them.
     */
    public abstract void setItem(@Nullable InfoNotificationsFragment item);

    public abstract void setCount(@Nullable LiveData<Integer> countData);

}
