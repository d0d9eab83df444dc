/*
 * Holds the views and variables of a data-bound rating form. The constructor runs the base binding
 * setup first, then keeps the already-inflated child views in final fields. The title, form and
 * rating variables start unset and change only through the abstract setters, which a concrete
 * subclass implements to refresh the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import app.dialog.ObservableDialog;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class RatingFormBinding extends ViewDataBinding {

    // region variables
    public @Nullable
    ObservableField<String> mTitle;
    public @Nullable ObservableDialog mForm;
    public @Nullable
    ObservableFloat mRating;
    // endregion

    // region items
    public final MaterialButtonL11n submitButton;
    public final EditTextL11n commentField;
    public final TextViewL11n headerView;
    public final AppCompatRatingBar ratingBar;
    public final TextViewL11n ratingLabel;
    public final TextViewL11n footerView;
    public final MaterialButtonL11n cancelButton;


    // endregion


    public abstract void setTitle(@Nullable ObservableField<String> title);
    public abstract void setForm(@Nullable ObservableDialog form);
    public abstract void setRating(@Nullable ObservableFloat rating);

    /**
     * Arguments follow the order in which a subclass reads the views from the inflated layout.
     * localFieldCount tells the base class how many observable fields it may track.
     */
    public RatingFormBinding(Object bindingComponent, View root, int localFieldCount,
                                MaterialButtonL11n submitButton, EditTextL11n commentField, TextViewL11n headerView,
            AppCompatRatingBar ratingBar, TextViewL11n ratingLabel, TextViewL11n selectView,
                                TextViewL11n footerView, MaterialButtonL11n cancelButton) {
        // The base constructor must run before any field is assigned, because Java requires the
        // super call first.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.commentField = commentField;
        this.headerView = headerView;
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
        this.footerView = footerView;
        this.cancelButton = cancelButton;
    }

    // region no id
    public static final int NO_ID = 0;
    // endregion
}
