/*
 * Declares the abstract binding for a layout with an icon image and a text label. Subclasses store
 * the title variable and bind it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class TitleIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextViewL11n label;

    public TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextViewL11n label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTitle(@Nullable String title);

}
