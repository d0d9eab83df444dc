/*
 * Abstract data-binding holder with three image views and two variables, a screen object and an
 * observable value of an animation set; subclasses implement the setters and the rebinding that
 * uses them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.main.listeners.TrickEditFragment;

public abstract class ImageTripleBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    /**
     * Both variables start null until the abstract setters are called.
     */
    public TrickEditFragment model;
    public ObservableValue<AnimationSet> item;

    public ImageTripleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView0,
                              ImageView imageView1, ImageView imageView2) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = imageView0;
        this.secondIcon = imageView1;
        this.thirdIcon = imageView2;
    }

    public abstract void setModel(TrickEditFragment item);

    public abstract void setItem(ObservableValue<AnimationSet> item);

}
