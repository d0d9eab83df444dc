/*
 * Acts as the notifications fragment's click handler, its range listener and its paged-list
 * observer. The fragment creates three instances, and each one is used only through one interface.
 * onResult opens the tapped notification through NotificationRouter using the fragment's activity.
 * onRangeChanged posts an event when items were added and then always refreshes the fragment's
 * adapterHelper. onChanged passes each non-null page list on to the fragment's adapter.
 */
package info;

import androidx.lifecycle.Observer;

import app.notification.NotificationWrapper;
import app.notify.NotificationRouter;
import app.state.MenuItemSpec;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.RangeListener;

import liveevent.EventBus;

import callback.Callback;

import androidx.paging.PagedList;

public final class InfoCallbacks implements Callback, RangeListener, Observer {
    public final InfoNotificationsFragment fragment;

    @Override // callback.Callback
    public final void onResult(Object obj) {
        InfoNotificationsFragment infoNotificationsFragment = this.fragment;
        NotificationWrapper notificationWrapper = (NotificationWrapper) obj;
        int i = InfoNotificationsFragment.DEFAULT_MODE;
        NotificationRouter.openFromPayload(infoNotificationsFragment.getActivity(), notificationWrapper);
    }

    @Override // gamelist.adapter.RangeListener
    public final void onRangeChanged(int i, int count) {
        InfoNotificationsFragment infoNotificationsFragment = this.fragment;
        // With a count of 0, no event is posted, but the helper below is still updated.
        if (count > 0) {
            EventBus.postCondition(MenuItemSpec.empty(), infoNotificationsFragment.sourceType);
        }
        infoNotificationsFragment.adapterHelper.update();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        InfoNotificationsFragment infoNotificationsFragment = this.fragment;
        PagedList pagedList = (PagedList) obj;
        int i = InfoNotificationsFragment.DEFAULT_MODE;
        // A null value is ignored, so the list keeps what it last showed.
        if (pagedList != null) {
            // The layout animation is refreshed before submitList so that the new rows play it.
            LayoutAnimationHelper.refreshLayoutAnimation(infoNotificationsFragment.emptyBinding.recycler);
            infoNotificationsFragment.adapter.submitList(pagedList);
        }
    }

    /**
     * The int argument is not stored, so the 0, 1 and 2 the fragment passes make no difference in
     * behaviour.
     */
    public InfoCallbacks(InfoNotificationsFragment infoNotificationsFragment, int i) {
        this.fragment = infoNotificationsFragment;
    }
}
