package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

/**
 * Base binding for three buttons around a centre text. Subclasses implement the three text
 * setters.
 */
public abstract class ThreeButtonBinding extends ViewDataBinding {
    public static final int sViewsWithIds;
    public final MaterialButtonL11n firstButton;
    public final TextViewL11n centerText;
    public final MaterialButtonL11n secondButton;
    public final MaterialButtonL11n thirdButton;
    /**
     * The buttons under the names the message dialogs use: firstButton (text1, always shown) is
     * the positive one, secondButton (text2, hidden while empty) the optional negative one, and
     * thirdButton, which binds no text, the dismiss button.
     */
    public final MaterialButtonL11n positiveButton;
    public final MaterialButtonL11n negativeButton;
    public final MaterialButtonL11n dismissButton;
    public String text1;
    public String text2;
    public String text3;

    public abstract void setText1(String str);

    public abstract void setText2(String str);

    public abstract void setText3(String str);

    /** The negative button's text (text2). */
    public void setNegativeText(String str) {
        setText2(str);
    }

    /** The positive button's text (text1). */
    public void setPositiveText(String str) {
        setText1(str);
    }

    static {
        sViewsWithIds = 0;
    }

    /**
     * Parameter order is first button, second button, centre text, third button. This differs from
     * the field order, so views must be passed in this sequence.
     */
    public ThreeButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButtonL11n firstButton2, MaterialButtonL11n secondButton2, TextViewL11n centerText2, MaterialButtonL11n thirdButton2) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton2;
        this.secondButton = secondButton2;
        this.centerText = centerText2;
        this.thirdButton = thirdButton2;
        this.positiveButton = firstButton2;
        this.negativeButton = secondButton2;
        this.dismissButton = thirdButton2;
    }
}
