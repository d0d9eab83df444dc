/*
 * Abstract holder for a form row with a title text, a check box and an edit field. The constructor
 * passes the root and local field count up to ViewDataBinding and stores the three views. The
 * variable fields label, enabledFlag, visibleFlag, value and hint are plain public storage here,
 * and nothing in this class reads them or notifies when they change.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class BaseFormBinding extends ViewDataBinding {
  @NonNull
  public final TextViewL11n titleText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditTextL11n inputEdit;

  public String label;

  public ObservableBoolean enabledFlag;

  public boolean visibleFlag;

  public String value;

  public String hint;

  public BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      TextViewL11n titleText,
      EditTextL11n inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
  }
}
