/*
 * Mutable IconSpec pairing a title and an icon resource with a GameTask style; getName and getIcon
 * return title and iconRes, and neither uses the style.
 */
package app.billing.model;

import app.game.GameTask;
import app.model3.IconSpec;

public class IconEntry implements IconSpec {
    public String title;
    public int iconRes;
    public GameTask iconStyle;

    public IconEntry(String title, int iconRes, GameTask iconStyle) {
        this.title = title;
        this.iconRes = iconRes;
        this.iconStyle = iconStyle;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public int getIcon() {
        return iconRes;
    }
}
