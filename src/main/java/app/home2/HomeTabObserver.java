/*
 * Connects HomeFragment's three section lists to their data and handles taps on notification
 * items. As an Observer, tabIndex 0 updates firstSection, 1 updates secondSection and any other
 * value updates thirdSection. Each new list is diffed into that adapter and the combined
 * ViewPagerHelper is told to update. As a Callback, it opens the tapped NotificationWrapper
 * through NotificationRouter with the fragment's activity. HomeFragment uses indexes 0 to 2 for
 * the observers and 3 for the item callback.
 */
package app.home2;

import androidx.lifecycle.Observer;

import app.adapters.PendingListAdapter;
import callback.Callback;
import app.notification.NotificationWrapper;
import app.notify.NotificationRouter;

import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.ListDiffCallback;

import java.util.List;

public final class HomeTabObserver implements Observer, Callback {
    public final int tabIndex;
    public final HomeFragment fragment;

    @Override
    public final void onResult(Object object) {
        HomeFragment homeFragment = this.fragment;
        NotificationWrapper notificationWrapper = (NotificationWrapper) object;
        NotificationRouter.openFromPayload(homeFragment.getActivity(), notificationWrapper);
    }

    @Override
    public final void onChanged(Object b) {
        switch (this.tabIndex) {
            case 0:
                HomeFragment fragment = this.fragment;
                List list = (List) b;
                PendingListAdapter pendingListAdapter = fragment.firstSection;
                // applyDiff takes the adapter's current items and the new list, together with
                // ActionDispatcher.loadTitles.
                ListDiffCallback.applyDiff(pendingListAdapter, pendingListAdapter.items, list, ActionDispatcher.loadTitles);
                fragment.sectionAdapter.update();
                break;
            case 1:
                fragment = this.fragment;
                list = (List) b;
                // Here the helper update runs before the diff, while the other two sections update
                // after it.
                fragment.sectionAdapter.update();
                pendingListAdapter = fragment.secondSection;
                ListDiffCallback.applyDiff(pendingListAdapter, pendingListAdapter.items, list, ActionDispatcher.loadTitles);
                break;
            default:
                fragment = this.fragment;
                list = (List) b;
                pendingListAdapter = fragment.thirdSection;
                ListDiffCallback.applyDiff(pendingListAdapter, pendingListAdapter.items, list, ActionDispatcher.loadTitles);
                fragment.sectionAdapter.update();
        }
    }

    public HomeTabObserver(HomeFragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }
}
