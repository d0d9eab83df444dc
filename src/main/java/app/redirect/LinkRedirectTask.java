/*
 * Shared Runnable that, when run, asks EventBus to open a VipPlansFragment created with 15,
 * passing three fixed flags.
 */
package app.redirect;

import app.vip2.VipPlansFragment;
import liveevent.EventBus;

public final class LinkRedirectTask implements Runnable {
    public static final LinkRedirectTask INSTANCE = new LinkRedirectTask();

    @Override
    public final void run() {
        EventBus.openFragment(false, false, true, VipPlansFragment.newInstance(15));
    }
}
