package listitems;

import android.view.View;

import app.billing.model.ImageOptions;

/** An image row of a mixed list (the avatar): the image URL (the label the binding loads), its options, and what a click on it does. */
public class ImageTitleItem extends AccountItem {
    public final ImageOptions options;
    public final String label;
    public final View.OnClickListener listener;

    public ImageTitleItem(String label, ImageOptions options, View.OnClickListener listener) {
        this.options = options;
        this.label = label;
        this.listener = listener;
    }
}
