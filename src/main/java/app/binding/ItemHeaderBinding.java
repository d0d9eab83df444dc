/*
 * Holds a header row's title and subtitle text views and its icon, plus fields for a payment
 * record and image options. Subclasses implement setOwner and setItem. The constructor only stores
 * the views, taken in the order title, icon, subtitle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.billing.model.PaymentRecord;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public PaymentRecord listener;
    public final TextViewL11n title;
    public final ImageView icon;
    public ImageOptions item;
    public final TextViewL11n subtitle;

    public abstract void setItem(ImageOptions imageOptions);

    public abstract void setOwner(PaymentRecord paymentRecord);

    public ItemHeaderBinding(Object obj, View view, int i, TextViewL11n textViewL11n, ImageView imageView, TextViewL11n textViewL11n2) {
        super(obj, view, i);
        this.title = textViewL11n;
        this.icon = imageView;
        this.subtitle = textViewL11n2;
    }
}
