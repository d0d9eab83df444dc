/*
 * TimerTask that asks EventBus to open HomeFragment. FavoritesCallback schedules it 500 ms after a
 * true loading event, so run executes on the Timer's thread.
 */
package app.favorites;

import java.util.TimerTask;

import app.home.HomeFragment;

import liveevent.EventBus;

public class ReloadTask extends TimerTask {

    public final FavoritesFragment fragment;

    public ReloadTask(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Class<HomeFragment> cls = HomeFragment.class;
        EventBus.openFragmentClass(false, false, true, cls);
    }
}
