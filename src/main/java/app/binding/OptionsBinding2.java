/*
 * Abstract binding base that keeps three localized text views and two data variables, an animated
 * options item and a card action handler, with abstract setters for concrete bindings to
 * implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

import app.animation.CardActionHandler;
import app.billing.model.AnimatedItem;
import app.billing.model.ObservableFields;

public abstract class OptionsBinding2 extends ViewDataBinding {
    public AnimatedItem<ObservableFields> optionsList;

    public CardActionHandler selection;

    public final TextViewL11n titleView;

    public final TextViewL11n subtitleView;

    public final TextViewL11n descriptionView;

    /**
     * The first three text views are kept, in order, as titleView, subtitleView and
     * descriptionView.
     */
    public OptionsBinding2(Object obj, View view, int i, TextViewL11n textViewL11n, TextViewL11n textViewL11n2, TextViewL11n textViewL11n3, TextViewL11n textViewL11n4, TextViewL11n textViewL11n5, TextViewL11n textViewL11n6) {
        super(obj, view, i);
        this.titleView = textViewL11n;
        this.subtitleView = textViewL11n2;
        this.descriptionView = textViewL11n3;
    }

    public abstract void setSelection(CardActionHandler handler);

    public abstract void setOptions(AnimatedItem<ObservableFields> animatedItem);
}
