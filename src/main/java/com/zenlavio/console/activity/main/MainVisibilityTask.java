/*
 * Applies a stored visibility flag, when run, either to the main activity or to the trick edit
 * fragment; which constructor built the task decides the target. The activity branch ends loading
 * and may open the intro page, and the fragment branch syncs its loading flag and animates an
 * overlay.
 */
package com.zenlavio.console.activity.main;

import android.content.Intent;

import androidx.databinding.ObservableBoolean;

import com.zenlavio.console.activity.intro.IntroActivityPage;

import app.main.listeners.TrickEditFragment;
import app.main.listeners.VisibilityAnimatorListener;

public final class MainVisibilityTask implements Runnable {

    public final int taskType;
    public final Object target;
    public final boolean visible;

    public MainVisibilityTask(MainActivity activity, boolean visible) {
        taskType = 0;
        target = activity;
        this.visible = visible;
    }

    public MainVisibilityTask(TrickEditFragment fragment, boolean visible) {
        taskType = 1;
        target = fragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                MainActivity activity = (MainActivity) target;
                boolean visible = this.visible;
                ObservableBoolean observableBoolean = activity.isLoading;
                // Loading is cleared in every case. When visible is set, the intro page is also
                // started, and its result comes back to the activity under request code 230.
                observableBoolean.set(false);
                if (visible) {
                    Intent intent = new Intent(activity, IntroActivityPage.class);
                    activity.startActivityForResult(intent, 230);
                }
                break;
            default:
                TrickEditFragment fragment = (TrickEditFragment) target;
                boolean this_visible = this.visible;
                ObservableBoolean loading = fragment.isLoading;
                // The flag is written only when it differs, and notifyChange then sends observers
                // one more change notification after set.
                if (this_visible != loading.get()) {
                    loading.set(this_visible);
                    loading.notifyChange();
                }
                // Visible animates the overlay's vertical scale and alpha to 1 and hidden animates
                // both to 0, over 300 ms. The listener receives the fragment and the same flag.
                float scaleValue = this_visible ? 1 : 0;
                float alphaValue = !this_visible ? 0 : 1;
                fragment.binding.overlay.animate().scaleY(scaleValue).alpha(alphaValue).setDuration(300)
                        .setListener(new VisibilityAnimatorListener(fragment,
                                this_visible));

                break;
        }
    }
}
