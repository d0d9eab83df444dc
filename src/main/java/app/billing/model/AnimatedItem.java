/*
 * Pairs an item with an observable entrance animation that fades it in and slides it along X from
 * a 100 dp offset. The third AnimationSet argument grows by 30 per index, so index 3 passes 90.
 */
package app.billing.model;

import android.view.View;

import app.util.DimensionUtil;

public class AnimatedItem<T>
{
	public T item;
    public ObservableValue<AnimationSet> animator;

    public AnimatedItem(int index, T item) {
        float offset = DimensionUtil.dpToPx(100);
        AnimationSet set = new AnimationSet(150, 10, index * 30, AnimationSet.BOUNCE_INTERPOLATOR,
                AnimationSet.AnimationStep.createAlpha(0, 1, 0),
                new AnimationSet.AnimationStep(View.TRANSLATION_X, offset, 1f, offset, View::getTranslationX));
        this.animator = new ObservableValue<>(set, false);
        this.item = item;
    }
}
