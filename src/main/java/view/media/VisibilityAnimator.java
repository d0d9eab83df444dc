/*
 * Animates a view to VISIBLE or GONE by running the property steps of an AnimationSet together.
 * The final visibility is applied only when the animation ends without a cancel. A view tag holds
 * the pending target, so a repeated call for the same target does nothing, and a reversed call
 * starts from that pending state. Nothing happens when animationSet is null.
 */
package view.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import app.billing.model.AnimationSet;

import java.util.ArrayList;
import java.util.Iterator;

public class VisibilityAnimator {
    public static void animateVisibility(final View view, boolean visible, AnimationSet animationSet) {
        float floatValue;
        if (animationSet != null) {
            int targetVisibility = visible ? View.VISIBLE : View.GONE;
            // The tag holds the visibility a running animation is heading to.
            Integer visibility = (Integer) view.getTag(2131820609);
            if (visibility == null) {
                visibility = view.getVisibility();
            }
            // Compares with the pending target while an animation runs, otherwise with the current
            // visibility. For example, calling with visible=true twice during a show animation
            // starts only one animation.
            if (targetVisibility != visibility.intValue()) {
                boolean showing = false;
                boolean wasVisible = visibility.intValue() == View.VISIBLE;
                if (targetVisibility == View.VISIBLE) {
                    showing = true;
                }
                // The view is made visible first so that both showing and hiding are drawn; hiding
                // sets GONE only at the end.
                view.setVisibility(View.VISIBLE);
                ArrayList<ObjectAnimator> arrayList = new ArrayList<>();
                Iterator it = java.util.Arrays.asList(animationSet.steps).iterator();
                while (it.hasNext()) {
                    AnimationSet.AnimationStep animationStep = (AnimationSet.AnimationStep) it.next();
                    ObjectAnimator objectAnimator = null;
                    if (!(animationStep.startValue == null || animationStep.endValue == null || animationStep.midValue == null)) {
                        android.util.Property<View, Float> propertyName = animationStep.property;
                        float[] values = new float[2];
                        // Showing animates a step from start to mid, and hiding animates it from
                        // mid to end. For example, alpha values 0, 1, 0 fade from 0 to 1 on show
                        // and from 1 to 0 on hide.
                        if (wasVisible) {
                            floatValue = animationStep.midValue.floatValue();
                        } else {
                            floatValue = animationStep.startValue.floatValue();
                        }
                        values[0] = floatValue;
                        values[1] = showing ? animationStep.midValue.floatValue() : animationStep.endValue.floatValue();
                        objectAnimator = ObjectAnimator.ofFloat(view, propertyName, values);
                    }
                    arrayList.add(objectAnimator);
                }
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(animationSet.interpolator);
                // Showing takes its length from the duration field and hiding from the delay
                // field; interval becomes the start delay.
                long duration = showing ? (long) animationSet.duration : (long) animationSet.delay;
                animatorSet.setDuration(duration);
                animatorSet.setStartDelay(Long.valueOf(animationSet.interval).longValue());
                animatorSet.playTogether((Animator[]) arrayList.toArray(new ObjectAnimator[0]));
                // setAutoCancel, available from API 18, makes each animator cancel any running
                // ObjectAnimator on the same view and property when it starts.
                if (Build.VERSION.SDK_INT >= 18) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ((ObjectAnimator) it2.next()).setAutoCancel(true);
                    }
                }
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // Recorded so that onAnimationEnd, which also runs after a cancel, does
                        // not apply this target.
                        this.canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setTag(2131820609, null);
                        if (!this.canceled) {
                            view.setVisibility(targetVisibility);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Set on start so that calls arriving during the animation compare against
                        // this target.
                        view.setTag(2131820609, Integer.valueOf(targetVisibility));
                    }
                });
                animatorSet.start();
            }
        }
    }
}
