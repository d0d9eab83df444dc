/*
 * Base binding for an account form that holds the form's image, buttons, text views and four
 * labelled edit fields (name, email, phone, code) with their TextInputLayout wrappers. The
 * constructor takes every view in a fixed order and keeps most of them in final fields for direct
 * access. Three variables are bound through abstract setters: an AccountFragment state, a
 * ButtonStateModel presenter and an ObservableBoolean loading flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

import account.screen.AccountFragment;
import account.screen.ButtonStateModel;

public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView avatar;
    public final MaterialButtonL11n saveButton;
    public final ConstraintLayout container;
    public final EditTextL11n nameEdit;
    public final TextInputLayout nameLayout;
    public final TextViewL11n titleText;
    public final MaterialButtonL11n cancelButton;
    public final TextViewL11n subtitleText;
    public final TextViewL11n hintText;
    public final EditTextL11n emailEdit;
    public final TextInputLayout emailLayout;
    public final MaterialButtonL11n nextButton;
    public final MaterialButtonL11n backButton;
    public final TextViewL11n errorText;
    public final TextViewL11n footerText;
    public final EditTextL11n phoneEdit;
    public final TextInputLayout phoneLayout;
    public final EditTextL11n codeEdit;
    public final TextInputLayout codeLayout;
    /**
     * state and presenter are not assigned anywhere in this class; they are public fields left for
     * the subclass setters.
     */
    public AccountFragment state;
    public ButtonStateModel presenter;

    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
            MaterialButtonL11n saveButton, ConstraintLayout container, EditTextL11n nameEdit,
            TextInputLayout nameLayout, TextViewL11n titleText, MaterialButtonL11n cancelButton,
            TextViewL11n subtitleText, TextViewL11n hintText, Guideline formGuideline, EditTextL11n emailEdit,
            TextInputLayout emailLayout, MaterialButtonL11n nextButton, NestedScrollView accountScroll,
            MaterialButtonL11n backButton, TextViewL11n errorText, TextViewL11n footerText, EditTextL11n phoneEdit,
            TextInputLayout phoneLayout, EditTextL11n codeEdit, TextInputLayout codeLayout) {
        // Each argument goes to the field of the same name. The argument order must match the
        // order in which subclasses pass the looked-up views, because views of the same type (five
        // buttons, five text views, four edit fields) would be swapped without any compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.saveButton = saveButton;
        this.container = container;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.errorText = errorText;
        this.footerText = footerText;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.codeEdit = codeEdit;
        this.codeLayout = codeLayout;
    }

    public abstract void setState(AccountFragment state);

    public abstract void setPresenter(ButtonStateModel presenter);

    /**
     * Unlike state and presenter, loading has no field here, so any place a subclass keeps it is
     * its own.
     */
    public abstract void setLoading(ObservableBoolean loading);
}
