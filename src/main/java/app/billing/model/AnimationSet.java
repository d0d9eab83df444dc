/*
 * Describes a view animation as data: shared timing (duration, delay, interval), an interpolator
 * and an ordered array of steps. Each step names a View float property, its start, middle and end
 * values, and a getter for that property's current value. The class only holds these values for
 * whatever consumes it as an AnimatableItem; the two presets use 200 ms timing and the overshoot
 * interpolator.
 */
package app.billing.model;

import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.arch.core.util.Function;

import app.model3.AnimatableItem;

public class AnimationSet implements AnimatableItem {

    /**
     * Shared by both presets; OvershootInterpolator runs past the target value before settling
     * back.
     */
    public static final Interpolator BOUNCE_INTERPOLATOR = new OvershootInterpolator();
    public AnimationStep[] steps;
    public long duration;
    public long delay;
    public long interval;
    public Interpolator interpolator;

    public AnimationSet(long duration, long delay, long interval, Interpolator interpolator, AnimationStep... steps) {
        this.steps = steps;
        this.duration = duration;
        this.delay = delay;
        this.interval = interval;
        this.interpolator = interpolator;
    }

    /**
     * Fade and grow-in preset: 200 ms duration after a 200 ms delay, zero interval; alpha goes 0
     * to 1 and back to 0 while both scale axes go 0.7 to 1 and back to 0.7.
     */
    public static AnimationSet createDefault() {
        return new AnimationSet(200L,
                200L,
                0L, AnimationSet.BOUNCE_INTERPOLATOR,
                AnimationStep.createAlpha(0f, 1f, 0f),
                AnimationStep.createScaleX(0.7f, 1f, 0.7f),
                AnimationStep.createScaleY(0.7f, 1f, 0.7f));
    }

    /**
     * The argument becomes the translationY start and end with 1 as the middle, so 50f gives 50,
     * 1, 50 pixels, next to the same alpha step and timing as the default preset.
     */
    public static AnimationSet createScaled(float disapperanceScale) {
        return new AnimationSet(200L, 200L, 0L, BOUNCE_INTERPOLATOR,
                AnimationStep.createAlpha(0f, 1f, 0f),
                AnimationStep.createTranslationY(disapperanceScale, 1f, disapperanceScale));
    }

    /**
     * startValue, midValue and endValue are boxed Floats, so a step built through the constructor
     * may hold null, while the factories always supply all three.
     */
    public static class AnimationStep {

        public final Float startValue;
        public final Float midValue;
        public final Float endValue;
        public final Property<View, Float> property;
        public final Function<View, Float> evaluator;

        public AnimationStep(Property<View, Float> property, Float startValue, Float midValue, Float endValue, Function<View, Float> evaluator) {
            this.property = property;
            this.startValue = startValue;
            this.midValue = midValue;
            this.endValue = endValue;
            this.evaluator = evaluator;
        }

        /**
         * Each factory pairs its View property with a fixed evaluator, the getter of that same
         * property. Keep that pairing when adding or changing a factory.
         */
        public static AnimationStep createAlpha(float start, float mid, float end) {
            return new AnimationStep(View.ALPHA, start, mid, end, View::getAlpha);
        }

        public static AnimationStep createScaleX(float start, float mid, float end) {
            return new AnimationStep(View.SCALE_X, start, mid, end, View::getScaleX);
        }

        public static AnimationStep createScaleY(float start, float mid, float end) {
            return new AnimationStep(View.SCALE_Y, start, mid, end, View::getScaleY);
        }

        public static AnimationStep createTranslationY(float start, float mid, float end) {
            return new AnimationStep(View.TRANSLATION_Y, start, mid, end, View::getTranslationY);
        }
    }
}
