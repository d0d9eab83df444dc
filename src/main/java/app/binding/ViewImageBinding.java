/*
 * Abstract base for a binding with a divider view, an image and a text view, plus public AdDetails
 * model, ImageOptions item and checked-flag fields; it declares no setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ViewImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AdDetails boundModel;
    public boolean checkedFlag;
    public final View dividerView;
    public final ImageView imageView;
    public ImageOptions itemModel;
    public final TextViewL11n textView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The three views are final and set only here.
     */
    public ViewImageBinding(Object component, View root, int localFieldCount, View dividerView, ImageView imageView, TextViewL11n textView) {
        super(component, root, localFieldCount);
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
