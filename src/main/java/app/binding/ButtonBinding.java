/*
 * Abstract data binding holding one MaterialButtonL11n and a LabelCount item; subclasses implement
 * setItem and decide how a new item reaches the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.model.LabelCount;

import com.zenlavio.console.customView.MaterialButtonL11n;

public abstract class ButtonBinding extends ViewDataBinding {

    public final MaterialButtonL11n button;

    public LabelCount item;

    public ButtonBinding(Object obj, View view, int i, MaterialButtonL11n button) {
        super(obj, view, i);
        this.button = button;
    }

    public abstract void setItem(LabelCount item);

    public static final int bindingId = 0;
}
