package app.shortcut;

import p0.DimensionUtil;

public class ShortcutConfig {
   /**
    * Pixel side of the square icon, used for load size and overlay placement.
    */
   public final static int iconSize = DimensionUtil.dpToPx(58);

   static public interface ShortcutCallback {
   
   }
}
