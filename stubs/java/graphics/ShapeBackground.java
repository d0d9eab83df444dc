/*
 * Stand-in for a library internal that app.util.AppUtils copies under this name (its helpers that
 * nothing in the app calls): a plain holder with the members AppUtils names.
 */
package graphics;

import android.graphics.drawable.ColorDrawable;

/** A background whose shape state (corner radius, elevation, overlay) AppUtils adjusts. */
public class ShapeBackground extends ColorDrawable {
    public final State state = new State();

    public void onStateChanged() {
        invalidateSelf();
    }

    public static class State {
        public float cornerRadius;
        public float elevation;
        public Overlay overlay;
    }

    public static class Overlay {
        public boolean enabled;
    }
}
