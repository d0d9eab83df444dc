/*
 * Returns a bundled font resource when t is 1 under a right-to-left locale, a bold version of the
 * given typeface when bold is set, and null otherwise.
 */
package com.zenlavio.console.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import app.settings3.LanguageHelper;

public class FontUtils
{
  public static Typeface loadFont(Context context,int t, boolean bold, Typeface typeface) {
    if (t == 1 && LanguageHelper.isRtlLocale()) {
      // Resources.getFont exists from API 26, so older devices go through ResourcesCompat.
      if (Build.VERSION.SDK_INT >= 26) {
        return context.getResources().getFont(2131296256);
      }
      return androidx.core.content.res.ResourcesCompat.getFont(context, 2131296256);
    }
    else if(bold){
      // Style 1 is Typeface.BOLD.
      return Typeface.create(typeface, 1);
    }
    return null;
  }
}
