/*
 * Clickable text span that runs its stored GameTask each time the user taps the spanned text.
 */
package com.zenlavio.console.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import app.game.GameTask;

public class ActionSpan extends ClickableSpan
{
  public final GameTask action;

  public ActionSpan(final GameTask action) {
    this.action = action;
  }

  @Override
  public void onClick(final View view) {
    this.action.run();
  }
}
