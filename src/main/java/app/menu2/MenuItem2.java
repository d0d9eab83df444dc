/*
 * Abstract menu entry that exposes its title and icon through IconSpec. Subclasses decide how the
 * icon is styled in an ImageView and what launching does with an Activity.
 */
package app.menu2;

import android.app.Activity;
import android.widget.ImageView;

import app.model3.IconSpec;

public abstract class MenuItem2 implements IconSpec {
    public String title;
    public int icon;

    @Override
    public String getName() {
        return title;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    public MenuItem2(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public abstract boolean launch(Activity activity);

    public abstract void applyStyle(ImageView view);
}
