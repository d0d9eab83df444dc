/*
 * Abstract binding for a row of four images and a label. It keeps only the label view, plus a
 * results holder of AnimationSet values that stays null until assigned. The setResults
 * implementation is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ImageRowBinding extends ViewDataBinding {
    public ObservableValue<AnimationSet> results;
    public final TextViewL11n mLabel;

    public ImageRowBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                           ImageView imageFour, TextViewL11n labelText) {

        super(bindingComponent, view, localFieldCount);
        mLabel = labelText;

    }

    public abstract void setResults(ObservableValue<AnimationSet> observableValue);
}
