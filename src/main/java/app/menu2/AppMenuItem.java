/*
 * Menu entry that opens another app. launch sends the stored action and URI to the given package,
 * and falls back to viewing fallbackUrl when no activity there can handle it.
 */
package app.menu2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

public class AppMenuItem extends MenuItem2 {
    public String packageName;
    public String action;
    public String uri;
    public String fallbackUrl;

    public AppMenuItem(String title, int icon, String packageName, String action, String uri, String fallbackUrl) {
        super(title, icon);
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
        this.action = action;
        this.uri = uri;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void applyStyle(ImageView view) {
        // Clears any filter left on the view, such as GrayscaleMenuItem's desaturation, so the
        // icon shows in colour.
        view.setColorFilter(null);
    }

    @Override
    public boolean launch(Activity activity) {
        try {
            Intent backIntent = new Intent(action, Uri.parse(uri));
            backIntent.setPackage(packageName);
            activity.startActivity(backIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
            activity.startActivity(webIntent);
        }
        // Reports true after either route.
        return true;
    }
}
