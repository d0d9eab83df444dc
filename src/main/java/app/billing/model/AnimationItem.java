package app.billing.model;

import android.view.animation.Animation;

import app.model3.AnimatableItem;

/**
 * Wraps one Android Animation as an AnimatableItem; the shared static EMPTY is not assigned in
 * this class.
 */
public class AnimationItem implements AnimatableItem {
    public static AnimationItem EMPTY;
    public final Animation animation;

    public AnimationItem(Animation animation) {
        this.animation = animation;
    }
}
