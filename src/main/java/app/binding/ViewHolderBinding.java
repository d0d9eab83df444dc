/*
 * Abstract data-binding base for a header image, a title, an expand icon and a nested
 * OptionsBinding2. A subclass implements setItem and setItems to bind an ImageOptions and an
 * AnimatedItem of ObservableFields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.animation.CardActionHandler;
import app.billing.model.AnimatedItem;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableFields;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class ViewHolderBinding extends ViewDataBinding {
    public final ImageView expandIcon;
    public final ImageView headerImage;
    /**
     * A child binding object, not a view, passed in the constructor's optionsContainer slot.
     */
    public final OptionsBinding2 optionsBinding;
    public AnimatedItem<ObservableFields> items;
    public final TextViewL11n titleView;
    /**
     * Unlike items and item, model has no abstract setter here.
     */
    public CardActionHandler model;
    public ImageOptions item;

    public abstract void setItem(ImageOptions ImageOptions);

    public abstract void setItems(AnimatedItem<ObservableFields> AnimatedItem);

    public ViewHolderBinding(Object bindingComponent, View root, int localFieldCount, ImageView headerImage2, TextViewL11n titleText, OptionsBinding2 optionsContainer, ImageView expandIcon2) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage2;
        this.titleView = titleText;
        this.optionsBinding = optionsContainer;
        this.expandIcon = expandIcon2;
    }
}
