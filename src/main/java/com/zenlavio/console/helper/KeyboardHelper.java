/*
 * Clears focus from an optional field and asks the input method to hide the soft keyboard for the
 * window of the activity's focused view.
 */
package com.zenlavio.console.helper;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper
{
  public static void hideKeyboard(Activity activity, EditText editText) {
    // Focus is read before clearFocus so that the window token comes from the view that had focus
    // when the method was called.
    View currentFocus = activity != null ? activity.getCurrentFocus() : null;
    if (editText != null) {
      editText.clearFocus();
    }
    if (activity == null)
    {
      return;
    }

    if (currentFocus == null) {
      return;
    }

    InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
    if (inputMethodManager == null) {
      return;
    }
    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
  }
}
