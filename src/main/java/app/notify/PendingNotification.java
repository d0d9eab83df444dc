/*
 * Carries what BitmapLoadTask needs to finish one item once its icon loads: the prepared builder,
 * context for the fallback icon, the Glide target to clear, both notification managers, and the
 * item whose id the notification posts under.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.bumptech.glide.request.FutureTarget;

import androidx.core.app.NotificationCompat;

public final class PendingNotification implements NotificationHelper.BitmapLoadTask.LoadState {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final FutureTarget target;
    public final NotificationManager manager;
    public final NotificationItem item;
    public final androidx.core.app.NotificationManagerCompat compat;

    public PendingNotification(NotificationCompat.Builder builder, Context context, FutureTarget target, NotificationManager manager, NotificationItem item, androidx.core.app.NotificationManagerCompat compat) {
        this.builder = builder;
        this.context = context;
        this.target = target;
        this.manager = manager;
        this.item = item;
        this.compat = compat;
    }
}
