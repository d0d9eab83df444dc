/*
 * Abstract data-binding holder for a filter layout that keeps only the search field and the chip
 * group as fields. Subclasses supply the inflated views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChipFilterBinding extends ViewDataBinding {

    // items
    public final EditTextL11n searchField;
    public final ChipGroup chipGroup;

    /**
     * The header, label, scroll and help views are accepted only to fill the constructor's
     * parameter list and are not stored, so this binding gives no access to them.
     */
    public ChipFilterBinding(Object bindingComponent, View root, int localFieldCount, TextViewL11n headerView,
                                EditTextL11n searchField, TextInputLayout labelView,
                                ChipGroup chipGroup, HorizontalScrollView scrollView, TextViewL11n helpView) {
        super(bindingComponent, root, localFieldCount);
        this.searchField = searchField;
        this.chipGroup = chipGroup;
    }

    public static final int NO_ID = 0;
}
