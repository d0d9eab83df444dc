/*
 * Abstract binding for a card row with an icon, a badge, a title and a divider inside a
 * ConstraintLayout. It keeps those views plus item, model, user and checked fields, and leaves the
 * item and model setters to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ItemCardBinding extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final ImageView badge;
    public final View divider;
    public final ImageView icon;
    /**
     * item and model share the ImageOptions type but are separate variables with separate setters.
     */
    public ImageOptions item;
    public ImageOptions model;
    public final ConstraintLayout root;
    public AdDetails user;
    public boolean checked;
    public final TextViewL11n title;
    // endregion


    // region <init>
    public ItemCardBinding(final Object o, final View view, final int n, final ConstraintLayout root, final ImageView icon, final ImageView badge, final TextViewL11n title, final View divider) {
        super(o, view, n);
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.divider = divider;
    }
    // endregion


    // region Methods
    public abstract void setItem(final ImageOptions item);

    public abstract void setModel(final ImageOptions model);
    // endregion

}
