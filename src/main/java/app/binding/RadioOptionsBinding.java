/*
 * Abstract data-binding holder for a layout with a header, two material radio buttons and their
 * radio group. It declares no variables, so subclasses only implement the rebinding logic, while
 * the header and both options are exposed through final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final FiveImageBinding header;
    public final MaterialRadioButton optionOne;
    public final MaterialRadioButton optionTwo;

    public RadioOptionsBinding(Object bindingComponent, View root, int localFieldCount,
                               FiveImageBinding headerView, ImageView imageView0, MaterialRadioButton
                                   optionOneView, MaterialRadioButton optionTwoView, RadioGroup radioGroup,
                               TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.header = headerView;
        this.optionOne = optionOneView;
        this.optionTwo = optionTwoView;
    }

}
