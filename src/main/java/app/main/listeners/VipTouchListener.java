/*
 * Gates the spinner behind a VIP check by consuming every touch. When the finger lifts (action 1,
 * ACTION_UP), a disabled flag opens the VIP feature request for "New Trick Delay"; an enabled flag
 * passes the touch on as a click.
 */
package app.main.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.object.PriteMexFeature;

import pritemex.PriteMexHelper;

public final class VipTouchListener implements View.OnTouchListener {
    public final TrickEditFragment fragment;
    public final Boolean enabled;

    public VipTouchListener(TrickEditFragment fragment, Boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TrickEditFragment f = fragment;
        Boolean e = enabled;
        f.getClass();
        if (motionEvent.getAction() == 1) {
            // enabled is unboxed here, so it must not be null.
            if (!e) {
                PriteMexHelper.requestVipFeature(f.getContext(), new PriteMexFeature(8, "New Trick Delay"), null, MainTaskRouter.VARIANT_7, null);
            } else {
                view.performClick();
            }
        }
        // Returning true for every action keeps the spinner from handling touches itself, so it
        // opens only through performClick.
        return true;
    }
}
