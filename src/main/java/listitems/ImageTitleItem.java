package listitems;

import android.view.View;

import app.billing.model.ImageOptions;

/** An image row of a mixed list (the avatar): the image, its label, and what a click on it does. */
public class ImageTitleItem extends AccountItem {
    public final ImageOptions options;
    public final String label;
    public final View.OnClickListener listener;

    public ImageTitleItem(ImageOptions options, String label, View.OnClickListener listener) {
        this.options = options;
        this.label = label;
        this.listener = listener;
    }
}
