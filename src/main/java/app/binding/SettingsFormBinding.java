/*
 * Abstract holder for a large settings form. The constructor passes the layout root and local
 * field count to ViewDataBinding and keeps the form's views in final fields that callers reach
 * directly. Among them are two ImageTripleBinding objects for header and footer. Five variables
 * are declared with abstract setters: a TrickEditFragment view model, three ObservableBoolean
 * flags and a busy flag. Each subclass decides how a setter marks the bindings dirty and which
 * views it updates.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.listeners.TrickEditFragment;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextInputLayoutL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {
  /**
   * Assigned 0 once, in the static block below, when the class loads.
   */
  public static final int DEFAULT_VALUE;

  /**
   * These variable fields are public and non-final. Assigning them directly bypasses the abstract
   * setters declared at the end of the class.
   */
  public TrickEditFragment viewModel;

  public ObservableBoolean enabledFlag;

  public ObservableBoolean checkedFlag;

  public ObservableBoolean visibleFlag;

  public boolean busy;

  /**
   * header and footer are bindings, not views, so their views are reached through those objects.
   */
  @NonNull
  public final ImageTripleBinding header;

  @NonNull
  public final TextViewL11n errorText;

  @NonNull
  public final TextViewL11n titleText;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final TextViewL11n subtitleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MaterialButtonL11n submitButton;

  @NonNull
  public final TextViewL11n footerText;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final EditTextL11n searchEdit;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextViewL11n statusText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextViewL11n emptyText;

  @NonNull
  public final TextViewL11n helpText;

  @NonNull
  public final ImageTripleBinding footer;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final EditTextL11n nameEdit;

  @NonNull
  public final EditTextL11n noteEdit;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  /** submitButton again: the image task turns it off while an attached image is processed. */
  @NonNull
  public final MaterialButtonL11n actionButton;

  @NonNull
  public final Spinner regionSpinner;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters are ordered differently from the fields, and many share a type (TextViewL11n,
   * Spinner, View, EditTextL11n). Swapping two arguments of the same type still compiles but
   * stores the wrong view in a field.
   */
  public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox termsCheckBox, EditTextL11n searchEdit, TextInputLayout searchLayout,
      TextViewL11n errorText, TextViewL11n titleText, Spinner sortSpinner,
      Spinner categorySpinner, NestedScrollView scrollView, TextViewL11n listTitle,
      RecyclerView itemList, TextViewL11n listHint, Spinner typeSpinner, Spinner regionSpinner,
      TextViewL11n subtitleText, TextViewL11n nameTitle, EditTextL11n nameEdit,
      TextInputLayout nameLayout, TextViewL11n statusText, RecyclerView resultList,
      MaterialButtonL11n submitButton, TextViewL11n submitHint, TextViewL11n footerText,
      TextViewL11n infoText, TextViewL11n infoHint, TextViewL11n noteTitle,
      TextViewL11n noteHint, EditTextL11n noteEdit, TextInputLayoutL11n noteLayout,
      ImageTripleBinding header, ImageTripleBinding footer, TextViewL11n emptyText,
      TextViewL11n helpText, View topDivider, View leftDivider, View middleDivider,
      View rightDivider, View bottomDivider, View spacer, View divider, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsCheckBox = termsCheckBox;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.errorText = errorText;
    this.titleText = titleText;
    this.sortSpinner = sortSpinner;
    this.categorySpinner = categorySpinner;
    this.scrollView = scrollView;
    this.itemList = itemList;
    this.typeSpinner = typeSpinner;
    this.regionSpinner = regionSpinner;
    this.subtitleText = subtitleText;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.statusText = statusText;
    this.resultList = resultList;
    this.submitButton = submitButton;
    // actionButton and submitButton now hold the same object, so a state change made through
    // either field shows on the same view.
    this.actionButton = submitButton;
    this.footerText = footerText;
    this.noteEdit = noteEdit;
    this.header = header;
    this.footer = footer;
    this.emptyText = emptyText;
    this.helpText = helpText;
    this.topDivider = topDivider;
    this.leftDivider = leftDivider;
    this.middleDivider = middleDivider;
    this.rightDivider = rightDivider;
    this.bottomDivider = bottomDivider;
    this.spacer = spacer;
    this.divider = divider;
    this.overlay = overlay;
  }

  public abstract void setEnabledFlag(@Nullable ObservableBoolean enabledFlag);

  public abstract void setViewModel(@Nullable TrickEditFragment viewModel);

  public abstract void setCheckedFlag(@Nullable ObservableBoolean checkedFlag);

  public abstract void setVisibleFlag(@Nullable ObservableBoolean visibleFlag);

  /**
   * busy is the one primitive variable, so unlike the four nullable setters above it has no null
   * state.
   */
  public abstract void setBusy(boolean busy);
}
