/*
 * Abstract binding holder that exposes one image view plus two variables, the icon data and the
 * image request options, which subclasses set through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.model3.SelectableItem;

public abstract class ImageBinding2 extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final ImageView icon;
    public ImageOptions imageRequest;
    public SelectableItem iconData;

    public ImageBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView0) {
        super(bindingComponent, root, localFieldCount);
        this.icon = imageView0;
    }

    public abstract void setIconData(SelectableItem iconData);
    public abstract void setImageRequest(ImageOptions imageRequest);

}
