/*
 * Clickable span that, when tapped, opens the slice of its text from start (inclusive) to end
 * (exclusive) through LinkOpener, using the application context.
 */
package com.zenlavio.console.helper;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenlavio.console.adUtils.LinkOpener;

public class LinkSpan extends ClickableSpan
{
  public final Context context;
  public final String text;
  public final int end;
  public final int start;

  public LinkSpan(final Context context, final String text, final int start, final int end) {
    this.context = context;
    this.text = text;
    this.start = start;
    this.end = end;
  }

  @Override
  public void onClick(final View view) {
    // Example: text "read more here" with start 10 and end 14 opens "here"; bounds outside the
    // text make substring throw.
    LinkOpener.openLink(this.context.getApplicationContext(), this.text.substring(this.start, this.end), true);
  }
}
