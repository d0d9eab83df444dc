/*
 * Animates a title and icon pair to reflect a MenuItemSpec: the empty spec shrinks and fades both
 * out, and any other spec fills in text and icon and scales them back to full size with an
 * overshoot, each over 150 ms.
 */
package com.zenlavio.console.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.state.MenuItemSpec;

public class StateViewUpdater
{
  public final ImageView icon;
  public final TextView title;
  public final Context context;

  public StateViewUpdater(final Context context, final TextView title, final ImageView icon) {
    this.icon = icon;
    this.title = title;
    this.context = context;
  }

  public void showState(final MenuItemSpec menuItemSpec) {
    if (menuItemSpec.equals(MenuItemSpec.empty())) {
      boolean b = true;

      // A title already at alpha 0 is taken as hidden, so the fade-out is skipped for both views.
      if (this.title.getAlpha() == 0.0F) {
        b = false;
      }

      if (b) {
        this.title.animate().alpha(0.0F).scaleY(0.0F).scaleX(0.0F).setDuration(150L);
      }
      if (this.icon != null && b) {
        this.icon.animate().alpha(0.0F).scaleY(0.0F).scaleX(0.0F).setDuration(150L);
      }
    }
    else {
      // Text comes from label first, then titleResId when non-zero, else the empty string.
      this.title.setText((CharSequence)((menuItemSpec.label != null) ? menuItemSpec.label : ((menuItemSpec.titleResId != 0) ? this.context.getString(menuItemSpec.titleResId) : "")));
      Drawable drawable;
      // Below API 21 vector icons are inflated through VectorDrawableCompat; newer versions load
      // them with ContextCompat.
      if (Build.VERSION.SDK_INT < 21) {
        drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(this.context.getResources(), menuItemSpec.iconResId, null);
      }
      else {
        drawable = androidx.core.content.ContextCompat.getDrawable(this.context, menuItemSpec.iconResId);
      }
      this.icon.setImageDrawable(drawable);

      // The overshoot interpolator lets the scale run slightly past 1 before settling.
      final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
      this.title.setVisibility(0);
      this.title.animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setInterpolator(overshootInterpolator).setDuration(150L);
      this.title.setVisibility(0);
      this.icon.animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setInterpolator(overshootInterpolator).setDuration(150L);
    }
  }
}
