/*
 * Turns a notification tap into navigation. Type 501 opens support, and type 502, which
 * openFromPayload always uses, either falls back to home or starts an asynchronous lookup for the
 * notification id. A callback, most often a CallbackAdapter whose kind picks the fragment, opens
 * the screen once data arrives. Most action types also queue IndexedAction code 7 for the same id.
 */
package app.notify;

import android.app.Activity;
import android.content.Intent;

import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

import app.data.DbRunner;
import app.dispatch.ConditionalDbQuery;
import app.dispatch.IndexedAction;
import app.dispatch.MultiActionHandler;
import app.dispatch.QueryLauncher;
import app.home2.HomeFragment;
import app.notification.NotificationWrapper;
import app.support.SupportFragment;
import liveevent.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationRouter {
    // Type 501 opens the support page, 502 routes by the payload's action and target id
    public static void handleAction(Activity activity, int type, Integer with, Integer action) {
        // Types other than 501 and 502 do nothing.
        if (type == 501) {
            EventBus.openFragmentClass(false, false, true, SupportFragment.class);
        } else if (type == 502) {
            // With either value missing, home opens and no IndexedAction is queued.
            if (with == null || action == null) {
                EventBus.openFragmentClass(false, false, true, HomeFragment.class);
            } else {
                // From openFromPayload, with holds the action type and action holds the notification id.
                int notificationIdAsValueMayBeNull = action;
                // Cleared by action type 1 and by unknown types, so the code 7 action after the
                // switch is skipped for them.
                AtomicBoolean shouldCancelNotification = new AtomicBoolean(true);
                switch (with) {
                    case 1: {
                        DbRunner.queryAsync(new IndexedAction(notificationIdAsValueMayBeNull, 1), MultiActionHandler.KIND_3);
                        shouldCancelNotification.set(false);
                        break;
                    }
                    case 2: {
                        // Types 2 and 3 use CallbackAdapter kinds 0 and 1, and both of those
                        // expect an IntCell and open trick detail.
                        DbRunner.queryAsync(new IndexedAction(notificationIdAsValueMayBeNull, 2), new CallbackAdapter(notificationIdAsValueMayBeNull, 0));
                        break;
                    }
case 3: {
                    DbRunner.queryAsync(new IndexedAction(notificationIdAsValueMayBeNull, 3), new CallbackAdapter(notificationIdAsValueMayBeNull, 1));
                    break;
                                }
                    case 50: {
                        DbRunner.queryAsync(new IndexedAction(notificationIdAsValueMayBeNull, 4), new ActionDispatcher(activity, notificationIdAsValueMayBeNull));
                        break;
                    }
                    case 5: {
                        // Types 5, 6, 7 and 11 go through QueryLauncher; type 5 uses a
                        // WallpaperPage intent and the others use CallbackAdapter kinds 3, 4 and
                        // 5.
                        QueryLauncher.queryAsync(notificationIdAsValueMayBeNull, new DispatchCallback(new Intent(activity, WallpaperPage.class), notificationIdAsValueMayBeNull, activity));
                        break;
                                }
                    case 6: {
                        QueryLauncher.queryAsync(notificationIdAsValueMayBeNull, new CallbackAdapter(notificationIdAsValueMayBeNull, 3));
                        break;
                    }
                    case 7: {
                        QueryLauncher.queryAsync(notificationIdAsValueMayBeNull, new CallbackAdapter(notificationIdAsValueMayBeNull, 4));
                        break;
                    }
                    case 4:
                    case 10: {
// Types 4 and 10 share one query whose flag is true only for 10, so type 4 builds
// ConditionalDbQuery(false, id, 2).
DbRunner.queryAsync(new ConditionalDbQuery(with == 10, notificationIdAsValueMayBeNull, 2), new CallbackAdapter(notificationIdAsValueMayBeNull, 2));
                        break;
                    }
                    case 11: {
                        QueryLauncher.queryAsync(notificationIdAsValueMayBeNull, new CallbackAdapter(notificationIdAsValueMayBeNull, 5));
                        break;                    }

                    default: {
                        shouldCancelNotification.set(false);
                        break;
                    }
                }

                // Queued right after the lookup starts, without waiting for its result.
                if (shouldCancelNotification.get())
                    DbRunner.executeAsync(new IndexedAction(notificationIdAsValueMayBeNull, 7));

            }
        }

    }

    public static void openFromPayload(Activity activity, NotificationWrapper obj) {
        // obj.data must be non-null.
        handleAction(activity, 502, obj.data.getKind(), obj.data.getNotId());

    }
}
