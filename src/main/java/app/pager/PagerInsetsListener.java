/*
 * Applies window insets to a ViewPager so that every page child is given the same insets, instead
 * of the first child consuming them for the rest. The pager applies its own insets first, and each
 * child then receives those insets in turn. The insets reported upward are, side by side, the
 * smallest left over by the pager or any child.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;
    /**
     * Scratch rectangle reused on every call; its values only mean something during
     * onApplyWindowInsets().
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat providedInsets) {
        // When the insets are consumed, the insets are passed on unchanged.
        WindowInsetsCompat exported = ViewCompat.onApplyWindowInsets(v, providedInsets);
        if (exported.isConsumed()) {
            return exported;
        }
        insets.set(exported.getSystemWindowInsetLeft(), exported.getSystemWindowInsetTop(), exported.getSystemWindowInsetRight(), exported.getSystemWindowInsetBottom());
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), exported);
            // Example: the pager leaves a top of 48, one child leaves 0 and another 48, so the
            // reported top is 0. With no children, the pager's own values pass through.
            insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(childInsets.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(childInsets.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), insets.bottom);
        }
        return exported.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
}
