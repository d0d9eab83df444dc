/*
 * Holds the shortcut icon pixel size and an empty callback marker interface.
 */
package app.shortcut;

import app.util.DimensionUtil;

public class ShortcutConfig {
   public final static int iconSize = DimensionUtil.dpToPx(58);

   static public interface ShortcutCallback {
   
   }
}
