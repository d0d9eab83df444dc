/*
 * Acts as a Glide target that pins a home-screen shortcut once its bitmap has loaded. It draws a
 * small overlay in the bitmap's bottom-right corner. It then builds an intent that opens
 * MainActivity, carrying a kind string and an int value. The request goes to the launcher through
 * ShortcutManager.requestPinShortcut on Android O and later. Older releases receive an
 * INSTALL_SHORTCUT broadcast instead.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.adUtils.AdCallbackHandler;

import app.util.DimensionUtil;

import app.shortcut.ShortcutConfig.ShortcutCallback;

public class PinShortcutTarget extends CustomTarget<Bitmap> {
   /**
    * This must be an AdCallbackHandler whose target and extra are Strings, because onResourceReady
    * casts all three.
    */
   public final ShortcutCallback data;
   
   public PinShortcutTarget(int targetWidth, int targetHeight, ShortcutCallback data) {
      super(targetWidth, targetHeight);
      this.data = data;
   }

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      // The overlay is drawn into a mutable copy, leaving Glide's bitmap untouched.
      resource = resource.copy(Bitmap.Config.ARGB_8888, true);
      Canvas canvas = new Canvas(resource);
      
      // add overlay icon
      Drawable bitmap  = MainApplication.getAppContext().getResources().getDrawable(R.drawable.shortcut_play_playlist);
      int mlSize = DimensionUtil.dpToPx(15);
      // The overlay is placed from ShortcutConfig.iconSize rather than the bitmap's own width,
      // leaving a 2dp margin on the right and bottom. For example, with iconSize 192 at 3x
      // density, 15dp is 45 px and 2dp is 6 px, so the overlay spans 141 to 186 on both axes.
      int mLeft = ShortcutConfig.iconSize - mlSize - DimensionUtil.dpToPx(2);
      int mTop = ShortcutConfig.iconSize - mlSize - DimensionUtil.dpToPx(2);
      bitmap.setBounds(mLeft, mTop, mLeft + mlSize, mTop + mlSize);
      bitmap.draw(canvas);
   
      try {
         // Detaches the canvas from the bitmap. Any exception here is ignored, because the drawing
         // has already finished.
         canvas.setBitmap(null);
      } catch (Exception ignored) {
      }
      
      // A data object of any other type fails here with ClassCastException.
      AdCallbackHandler dataObj = (AdCallbackHandler) data;
      String mPinnedShortcutKind = (String) dataObj.target;
      int mPinnedShortcutVal = dataObj.index;
      String mPinnedShortcutTitle = (String) dataObj.extra;
   
      Context context = MainApplication.getAppContext();
      if(context != null) {
         // Titles are capped at 70 characters. A null title would throw NullPointerException at
         // this point.
         if(mPinnedShortcutTitle.length() > 70) {
            mPinnedShortcutTitle = mPinnedShortcutTitle.substring(0, 70);
         }
         
         // For example, kind "playlist" with value 5 gives the id "playlist_5". The same kind and
         // value always give the same id and intent action, so each shortcut gets a distinct
         // action.
         String id = mPinnedShortcutKind + "_" + mPinnedShortcutVal;
   
         Intent i = new Intent(MainApplication.getAppContext(), MainActivity.class);
         i.putExtra("pinned_shortcut_kind", mPinnedShortcutKind);
         i.putExtra("pinned_shortcut_val", mPinnedShortcutVal);
         i.setAction("com.zenlavio.console" + id);
         
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Context dummyContext = MainApplication.getAppContext();
            final Intent _shortIntent = i;
            final String _shortId = id;
            final String _shortLabel = mPinnedShortcutTitle;
            final Intent[] intentsArr = new Intent[]{_shortIntent};
            final IconCompat _shortIcon = IconCompat.createWithBitmap(resource);
            // An empty title reaches this check and throws, so no pin request is sent.
            if (TextUtils.isEmpty(_shortLabel)) {
               throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            final ShortcutInfo.Builder builder = new ShortcutInfo.Builder(dummyContext, _shortId);
            builder.setShortLabel(_shortLabel);
            builder.setIntents(intentsArr);
            builder.setIcon(_shortIcon.toIcon(dummyContext));
            if (!TextUtils.isEmpty(null)) {
               builder.setLongLabel(null);
            }
            if (!TextUtils.isEmpty(null)) {
               builder.setDisabledMessage(null);
            }
            builder.setRank(0);
            // API 29 and later have setLongLived. Earlier releases record the same false flag in
            // the extras bundle instead.
            if (Build.VERSION.SDK_INT >= 29) {
               builder.setLongLived(false);
            } else {
               PersistableBundle extras = new PersistableBundle();
               extras.putBoolean("extraLongLived", false);
               builder.setExtras(extras);
            }
            ShortcutInfo shortInfo = builder.build();
            // With a null callback, the app gets no notice of whether the user accepted the pin.
            dummyContext.getSystemService(ShortcutManager.class).requestPinShortcut(shortInfo, null);
         } else {
            Intent installIntent = new Intent();
            installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, resource);
            installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, i);
            installIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, mPinnedShortcutTitle);
            // Asks the launcher not to create a second copy of a shortcut that already exists.
            installIntent.putExtra("duplicate", false);
            installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            MainApplication.getAppContext().sendBroadcast(installIntent);
         }
      }
   }
   
   /**
    * Nothing needs releasing, because the copied bitmap is handed to the shortcut and is not kept
    * in a field.
    */
   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   
   }
}
