/*
 * Abstract binding base for a settings layout with five radio buttons, two radio groups, ten
 * icons, four labels and two dividers. The settings fragment and an observable animation state are
 * its variables, set by subclasses through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.settings.SettingsFragment;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final MaterialRadioButton radioFive;
    public final MaterialRadioButton radioFour;
    public final MaterialRadioButton radioOne;
    public final MaterialRadioButton radioThree;
    public final MaterialRadioButton radioTwo;
    public final View dividerOne;
    public final View dividerTwo;
    public final ImageView iconEight;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconNine;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconTen;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public SettingsFragment model;
    public ObservableValue<AnimationSet> observableState;

    /**
     * The radio groups and labels are interleaved with the buttons and icons in this signature, so
     * callers must follow argument order, not field order. The two groups and four labels are kept
     * in no field.
     */
    public RadioOptionsBinding2(Object dataBindingComponent, View root, int localFieldCount, MaterialRadioButton radioOne, MaterialRadioButton radioTwo, MaterialRadioButton radioThree, RadioGroup radioGroupFirst, MaterialRadioButton radioFour, MaterialRadioButton radioFive, RadioGroup radioGroupSecond, TextViewL11n labelOne, TextViewL11n labelTwo, TextViewL11n labelThree, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextViewL11n labelFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, View dividerOne, View dividerTwo) {
        // The third argument is the count of observed local fields handed to ViewDataBinding.
        super(dataBindingComponent, root, localFieldCount);
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    public abstract void setModel(SettingsFragment Model);

    public abstract void setObservableState(ObservableValue<AnimationSet> ObservableValue);
}
