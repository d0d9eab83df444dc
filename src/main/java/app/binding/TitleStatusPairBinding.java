/*
 * Abstract binding base with the same two bindable values as TitleStatusBinding, a title string
 * and image options, set through abstract setters. It holds no views itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

public abstract class TitleStatusPairBinding extends ViewDataBinding {
    @Bindable
    public String title;
    @Bindable
    public ImageOptions status;

    public TitleStatusPairBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setStatus(@Nullable ImageOptions status);
}
