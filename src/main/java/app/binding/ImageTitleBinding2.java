/*
 * Abstract binding base for a row with an icon and an arrow image. It declares setters for image
 * options and a label string that a concrete subclass implements, and stores only the two views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

public abstract class ImageTitleBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;

    // Views referenced by the layout
    public final ImageView icon;
    public final ImageView arrow;

    // Variables injected by the binding framework
    public ImageOptions item;
    public String label;

    public ImageTitleBinding2(Object bindingComponent, View root, int localFieldCount,
                                 ImageView icon, ImageView arrow) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.arrow = arrow;
    }

    public abstract void setItem(ImageOptions item);

    public abstract void setLabel(String label);

}
