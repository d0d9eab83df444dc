/*
 * Stateless click handler, shared through INSTANCE, that opens a new VipPlansFragment built with
 * argument 10 through EventBus.openFragment.
 */
package account;

import android.view.View;

import app.vip2.VipPlansFragment;

import liveevent.EventBus;

public final class VipButtonClickListener implements View.OnClickListener {
    public static final VipButtonClickListener INSTANCE = new VipButtonClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.openFragment(true, false, true, VipPlansFragment.newInstance(10));
    }
}
