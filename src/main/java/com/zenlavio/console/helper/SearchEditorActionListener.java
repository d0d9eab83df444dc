/*
 * Handles the search action on an EditTextL11n. On a search action it checks the query length and
 * then passes the query to the listener, disables the optional ObservableValue, logs a "search"
 * analytics event when an origin and analytics are present, and hides the keyboard. A query that
 * is too short posts the search-hint message instead. SearchInputHelper.setupSearch creates it and
 * attaches it to the field.
 */
package com.zenlavio.console.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.customView.EditTextL11n;

import liveevent.EventBus;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.billing.model.ResourceMessage;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
  public final boolean numericAllowed;
  public final SearchInputHelper.SearchListener listener;
  public final ObservableValue<AnimationSet> dialog;
  public final String origin;
  public final Activity activity;
  public final EditTextL11n editText;

  public SearchEditorActionListener(boolean numericAllowed_, SearchInputHelper.SearchListener listener_, ObservableValue<AnimationSet> dialog_, String origin_, Activity activity_, EditTextL11n editText_) {
    super();
    this.numericAllowed = numericAllowed_;
    this.listener = listener_;
    this.dialog = dialog_;
    this.origin = origin_;
    this.activity = activity_;
    this.editText = editText_;
  }

  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
    final boolean numericAllowed = this.numericAllowed;
    final SearchInputHelper.SearchListener listener = this.listener;
    final ObservableValue<AnimationSet> dialog = this.dialog;
    final String origin = this.origin;
    final Activity activity = this.activity;
    final EditTextL11n editText = this.editText;
    // actionId 3 is EditorInfo.IME_ACTION_SEARCH, so other editor actions do nothing here.
    if (actionId == 3) {
      final String query = textView.getText().toString();
      final Integer value = androidx.savedstate.AccountSync.toIntOrNull(query);
      // Numeric queries may be a single character, text needs at least two
      int length;
      // For example, "ab" meets the length of 2 and is searched. "a" is searched only when
      // numericAllowed is set and toIntOrNull yields a value for it; otherwise the hint is posted.
      if (numericAllowed && value != null) {
        length = 1;
      }
      else {
        length = 2;
      }
      if (query.length() >= length) {
        listener.search(query);
        if (dialog != null) {
          dialog.setEnabled(false);
        }
        if (origin != null) {
          if (MainApplication.analytics != null) {
            final Bundle bundle = new Bundle();
            // The analytics event is logged only when both an origin and an analytics instance
            // exist.
            bundle.putString("search_term", ir.tapsell.plus.AppHelpers.paramValue(query));
            bundle.putString("origin", origin);
            MainApplication.analytics.logEvent("search", bundle);
          }
        }
        KeyboardHelper.hideKeyboard(activity, editText);
      }
      else {
        // Here the keyboard stays open so the user can keep typing.
        EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.search_hint));
      }
    }
    // Returning false leaves the action unconsumed, so the TextView's default handling for it
    // still runs.
    return false;
  }
}
