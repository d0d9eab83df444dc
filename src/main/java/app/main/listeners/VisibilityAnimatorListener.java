/*
 * Shows or hides the fragment's overlay around an animation. When showing, the overlay becomes
 * visible at the start so the animation is seen. When hiding, it stays visible while the animation
 * runs and is set to GONE only at the end, so it no longer takes up layout space.
 */
package app.main.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final TrickEditFragment fragment;
    public final boolean show;

    public VisibilityAnimatorListener(TrickEditFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!show) {
            // If hiding, set to GONE after animation
            fragment.binding.overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (show) {
            fragment.binding.overlay.setVisibility(View.VISIBLE);
        }
    }
}
