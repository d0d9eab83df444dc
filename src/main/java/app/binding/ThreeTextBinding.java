/*
 * Abstract base for a binding with an icon and two text views, bound to a PromoItem model and an
 * ImageOptions item through abstract setters that a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.billing.model.PromoItem;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public PromoItem itemModel;
    public ImageOptions objectModel;
    public final TextViewL11n firstTextView;
    public final ImageView iconView;
    public final TextViewL11n secondTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The argument order differs from the field order: the icon comes first, then the first and
     * second text views.
     */
    public ThreeTextBinding(Object component, View root, int localFieldCount, ImageView iconView, TextViewL11n firstTextView, TextViewL11n secondTextView) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setModel(PromoItem item);

    public abstract void setItem(ImageOptions item);
}
