/*
 * Abstract base for a binding with one image view: it keeps the view and exposes the checked flag,
 * ad model and image options as public fields. It passes imageId as the third ViewDataBinding
 * constructor argument, and subclasses implement setState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public ImageBaseBinding(final Object component, final View root, final int imageId, final ImageView imageView) {
        super(component, root, imageId);
        this.imageView = imageView;
    }

// see if the item has been selected
    public boolean checked;

    public AdDetails model;

    public final ImageView imageView;

    public ImageOptions state;

    public abstract void setState(ImageOptions item);

    public static final int NO_INDEX = 0;
}
