/*
 * Abstract binding for a dialog layout with two buttons, a check box, a title, an image and a
 * description, plus five nullable variables. Each variable has an abstract setter that a subclass
 * implements to store the value and schedule a rebind. The view fields are fixed once, in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ConsentBinding extends ViewDataBinding {

    // variables
    public @Nullable
    ImageOptions mModel;
    public @Nullable
    ObservableField<Object> mObservable;
    public @Nullable String mTitle;
    public @Nullable
    String mSubtitle;
    /**
     * Primitive flag, so it is false until setLoading runs.
     */
    public boolean mLoading;

    // setters
    public abstract void setLoading(boolean loading);
    /**
     * In ConsentBindingImpl these setters store the value, mark its dirty bit and request a
     * rebind, so the views change on the next binding pass rather than at once.
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setModel(@Nullable ImageOptions model);
    public abstract void setObservable(@Nullable ObservableField<Object> observable);
    public abstract void setSubtitle(@Nullable String subtitle);

    // items
    public final MaterialButtonL11n positiveButton;
    public final MaterialButtonL11n negativeButton;
    public final AppCompatCheckBox checkBox;
    public final TextViewL11n titleView;
    public final ImageView imageView;
    /** imageView again, under the name the alert dialog's caller reads the icon's context by. */
    public final ImageView iconView;
    public final TextViewL11n descriptionView;

    /**
     * Views arrive in a fixed order: positive button, negative button, check box, title, image,
     * description. A subclass must pass them in that order, because each one lands in the field of
     * that role.
     */
    public ConsentBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialButtonL11n positiveButton,
                             MaterialButtonL11n negativeButton,
                             AppCompatCheckBox checkBox, TextViewL11n titleView,
                             ImageView imageView, TextViewL11n descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = imageView;
        this.descriptionView = descriptionView;
    }

    public static final int NO_ID = 0;
}
