/*
 * Starts a Glide bitmap load of the image URL, center-cropped to an iconSize square, whose result
 * PinShortcutTarget turns into a pinned shortcut.
 */
package app.shortcut;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.image.AppRequestBuilder;

import app.glide.GlideRequestManager;

import app.shortcut.ShortcutConfig.ShortcutCallback;

public class ShortcutLoader {
   public static void requestShortcut(Context context, String imageUrl, String target, int index, String indexTitle) {
      AppRequestBuilder mainBuilder;
      // Packs the target kind, index and title into an AdCallbackHandler, the concrete type
      // PinShortcutTarget casts the callback back to.
      ShortcutCallback data = new AdCallbackHandler(target, index, indexTitle);
      mainBuilder = (AppRequestBuilder) ((GlideRequestManager) Glide.with(context))
         .asBitmap()
         .load(imageUrl);
      
      mainBuilder = (AppRequestBuilder) mainBuilder.centerCrop();
      // into(target) delivers on Glide's main-thread executor, with no extra listener.
      mainBuilder.into(new PinShortcutTarget(ShortcutConfig.iconSize, ShortcutConfig.iconSize, data));
   }
}
