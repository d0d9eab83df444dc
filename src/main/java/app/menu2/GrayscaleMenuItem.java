/*
 * Menu entry drawn with a desaturated icon. Launching it posts a text ResourceMessage built from
 * target through EventBus.post with key 0, rather than starting an activity, and returns false.
 */
package app.menu2;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import app.billing.model.ResourceMessage;

import liveevent.EventBus;

public class GrayscaleMenuItem extends MenuItem2 {

    public String target;

    public GrayscaleMenuItem(String title, int icon, String target) {
        super(title, icon);
        this.target = target;
    }

    @Override
    public void applyStyle(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, leaving grayscale.
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public boolean launch(Activity activity) {
        EventBus.post(0, ResourceMessage.ofText(target));
        return false;
    }
}
