/*
 * Abstract binding base for an image-with-count layout. It stores the image view and the count
 * text view, and declares setters for a flag, an icon model, image options and an integer count,
 * all left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.model3.IconItem;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ImageCounterBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    // Views referenced by the layout
    public final ImageView imageView;
    public final TextViewL11n countText;

    // Variables injected by the binding framework
    public boolean flag;
    public IconItem model;
    public ImageOptions item;
    public int count;

    public ImageCounterBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView imageView, TextViewL11n countText) {
        // Registers the root and the observable field count with the base class before the two
        // views are stored.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.countText = countText;
    }

    // ---- Data-binding setters ----
    public abstract void setFlag(boolean value);
    public abstract void setModel(IconItem value);
    public abstract void setItem(ImageOptions value);
    public abstract void setCount(int value);
}
