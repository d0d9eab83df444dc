/*
 * Abstract data binding over a layout with a guideline and a localized label, carrying a
 * HomeSection item whose setter subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.data.section.HomeSection;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class GuidelineBinding extends ViewDataBinding {

    public final TextViewL11n label;

    public HomeSection item;

    public GuidelineBinding(Object obj, View view, int i, Guideline guideline, TextViewL11n label) {
        super(obj, view, i);
        this.label = label;
    }

    public abstract void setItem(HomeSection item);


    public static final int bindingId = 0;
}
