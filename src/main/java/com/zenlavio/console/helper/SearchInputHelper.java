/*
 * Wires search behaviour into an EditTextL11n and keeps the soft keyboard in step with an
 * ObservableValue. setupSearch attaches a SearchEditorActionListener and, when a value is given,
 * an on-close callback wrapping it. showKeyboard flips that value and then shows or hides the
 * keyboard to match its new state.
 */
package com.zenlavio.console.helper;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.zenlavio.console.customView.EditTextL11n;

import app.dispatch.MultiCallback;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import java.util.Timer;
import java.util.TimerTask;

public class SearchInputHelper
{
  public static void setupSearch(final Activity activity, final EditTextL11n editText, final ObservableValue<AnimationSet> dialog, final String origin, final boolean numericAllowed, final SearchListener searchListener) {
    editText.setOnEditorActionListener(new SearchEditorActionListener(numericAllowed, searchListener, dialog, origin, activity, editText));
    if (dialog != null) {
      editText.setOnClose(new MultiCallback(dialog));
    }
  }

  public static void showKeyboard(final Activity activity, final EditTextL11n editText, final ObservableValue<AnimationSet> observableValue) {
    // The value is toggled before enabled is read, so the new state decides whether the keyboard
    // is shown or hidden.
    observableValue.toggle();
    if (observableValue.enabled) {
      if (editText != null) {
        // Each call creates a new Timer, cancelled once its task has run. The delayed task runs
        // after 200 ms, separate from the immediate toggleSoftInput below.
        final Timer timer = new Timer();
        final TimerTask showTask = new DelayedShowKeyboardTask(activity, editText);
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
            try {
              showTask.run();
            }
            finally {
              // cancel sits in finally so the timer's thread ends even if the task throws.
              timer.cancel();
            }
          }
        }, 200L);
      }

      if (activity != null) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
        if (inputMethodManager != null) {
          // Flag 2 is InputMethodManager.SHOW_FORCED.
          inputMethodManager.toggleSoftInput(2, 0);
        }
      }
    }
    else {
      // When the value turns off, the keyboard is hidden and the field loses focus.
      KeyboardHelper.hideKeyboard(activity, editText);
    }
  }

  public interface SearchListener
  {
    void search(String p0);
  }
}
