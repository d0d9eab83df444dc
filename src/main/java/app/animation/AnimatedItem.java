/*
 * Holds one grid item's position data (index, column count, spacing) and a selection flag, plus an
 * observable animation state for animated items. Every animated item starts from one shared
 * fade-in kept in AnimationItem.EMPTY, which is built the first time any animated item is made.
 * Equality looks only at index, so two items with the same index but different columns or
 * selection count as equal.
 */
package app.animation;

import android.view.animation.AlphaAnimation;

import app.billing.model.AnimationItem;
import app.billing.model.ObservableValue;

import java.util.List;

public class AnimatedItem {
    public static List<AnimatedItem> instances;
    public final int columns;
    public final int index;
    public ObservableValue<AnimationItem> animationState;
    public final int spacing;
    public boolean selected;
    public AnimatedItem(final int index, final int columns, final int spacing, final boolean animated) {
        this(index, columns, spacing, animated, false);
    }
    public AnimatedItem(final int index, final int columns, final int spacing, final boolean animated, final boolean selected) {
        this.index = index;
        this.columns = columns;
        this.spacing = spacing;
        this.selected = selected;
        if (animated) {
            // The fade-in animation is created once and shared by all items
            if (AnimationItem.EMPTY == null) {
                // Fades from fully transparent to fully opaque over 200 ms; repeat mode 2 is
                // Animation.REVERSE, so any repeat plays the fade backwards.
                final AlphaAnimation emptyAnimation = new AlphaAnimation(0.0f, 1.0f);
                emptyAnimation.setRepeatMode(2);
                emptyAnimation.setDuration(200L);
                AnimationItem.EMPTY = new AnimationItem(emptyAnimation);
            }
            // Items built with animated false keep animationState null, so readers must check for
            // it.
            this.animationState = new ObservableValue<AnimationItem>(AnimationItem.EMPTY, false);
        }
    }
    @Override
    public boolean equals(final Object o) {
        return o instanceof AnimatedItem && this.index == ((AnimatedItem) o).index;
    }
}
