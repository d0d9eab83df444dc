/*
 * Posts a batch as one Android notification group, made of one notification per item plus a
 * summary listing up to five of them. Nothing happens while the app is in the foreground or the
 * batch is empty. Otherwise the channel is created on API 26 and later, and each item gets a
 * BitmapLoadTask that waits for its circular Glide icon and then posts the item. The summary is
 * posted within the same call, so it may appear before its items. applyStyle gives every builder
 * the same group key, which ties them together.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.image.AppRequestBuilder;

import java.util.Random;
import java.util.concurrent.ExecutionException;

import app.analytics.RequestHelper;
import app.util.DimensionUtil;
import app.process.ProcessChecker;
import util.ResourceUtils;
import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    /** Whether the user lets the app post notifications. */
    public static boolean isEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * task.id and each item.id are used as notification ids, so equal ids replace one another.
     */
    public static void postNotifications(Context context, NotificationGroup task) {
        if (ProcessChecker.isAppInForeground(context)) {
            return;
        }

        if (task.items.size() <= 0) return;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        androidx.core.app.NotificationManagerCompat notificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(context);

        // Every builder below names this channel id, so the channel must exist before any notify
        // call; creating it again does not reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O /*26*/) {
            int importance = NotificationManager.IMPORTANCE_HIGH;//Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel("console_notifications_channel", "messages notification channel", importance);
            notificationChannel.setDescription("This channel is for receive Console's critical notifications");
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.MAGENTA);
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 100, 300, 200});
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        for (int index = 0; index < task.items.size(); index++) {
            NotificationItem item = task.items.get(index);
            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            resultIntent.putExtra("notif_arg_key", item.intentData);

            // The random request code keeps each item's PendingIntent separate so extras are not
            // overwritten; FLAG_ONE_SHOT lets it fire once.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            new Random().nextInt(),
                            resultIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                    );

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "console_notifications_channel");
            notificationBuilder.setContentTitle(item.title);
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setTicker(item.body);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationBuilder.setContentText(item.body);
            // item.time is taken as seconds and setWhen expects milliseconds, so 90 becomes 90000.
            notificationBuilder.setWhen(item.time * 1000L);
            notificationBuilder.setShowWhen(true);
            // Inverts the id so newer items sort first: id 10 gives n_2147483637 and id 11 gives
            // n_2147483636, which sorts earlier while both keys have equal length.
            notificationBuilder.setSortKey("n_" + (Integer.MAX_VALUE - item.id));
            notificationBuilder.setContentIntent(resultPendingIntent);

            applyStyle(notificationBuilder, context, task.groupKey);


            // submit returns a future at once; the 64 dp bitmap is waited for on the task's
            // background thread, not here.
            int targetIconSize = DimensionUtil.toPx(64);
            RequestBuilder requestBuilder = (RequestBuilder) ((AppRequestBuilder) RequestHelper.getImageLoader(MainApplication.getAppContext()).asBitmap().load(item.image)).circleCrop();
            RequestFutureTarget<Bitmap> futureTarget = (RequestFutureTarget<Bitmap>) requestBuilder.submit(targetIconSize, targetIconSize);
            new BitmapLoadTask(new PendingNotification(notificationBuilder, context, futureTarget, notificationManager, item, notificationManagerCompat)).execute(futureTarget);


        }

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // Moves events into the expanded layout
        for (int i = task.items.size() - 1; i >= Math.max(task.items.size() - 5, 0); i--) {
            // Walks backwards from the last item and takes at most five: with 7 items i runs 6
            // down to 2, with 3 items 2 down to 0.
            NotificationItem publisherItem = task.items.get(i);
            String txt = publisherItem.title + " " + publisherItem.body;
            if (txt != null) {
                inboxStyle.addLine(txt);
            }
        }

        // Summary notification listing the latest items
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Carries the batch's intentData, not any single item's.
        resultIntent.putExtra("notif_arg_key", task.intentData);

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        new Random().nextInt(),
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                );

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "console_notifications_channel");
        notificationBuilder.setStyle(inboxStyle);
        // Three items give a title of "3 " followed by task.summary.
        notificationBuilder.setContentTitle(task.items.size() + " " + task.summary);

        notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, AudioManager.STREAM_NOTIFICATION);
        notificationBuilder.setContentIntent(resultPendingIntent);
        // Together with the shared group key, this lets the system collapse the item notifications
        // under the summary.
        notificationBuilder.setGroupSummary(true);

        applyStyle(notificationBuilder, context, task.groupKey);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O /*26*/ && notificationManager != null) {
            notificationManager.notify(task.id, notificationBuilder.build());
        } else {
            notificationManagerCompat.notify(
                    task.id,
                    notificationBuilder.build()
            );
        }
    }

    public static class BitmapLoadTask extends AsyncTask<FutureTarget<Bitmap>, Void, Bitmap> {
        /**
         * Declared as the empty LoadState marker but cast to PendingNotification in onPostExecute,
         * so only that type works here.
         */
        public final BitmapLoadTask.LoadState state;

        public interface LoadState {
        }

        public BitmapLoadTask(BitmapLoadTask.LoadState state) {
            super();
            this.state = state;
        }

        @SafeVarargs
        @Override
        public final Bitmap doInBackground(FutureTarget<Bitmap>... params) {
            try {
                return params[0].get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            PendingNotification args = ((PendingNotification) state);
            NotificationCompat.Builder builder = args.builder;
            Context context = args.context;
            FutureTarget<Bitmap> target = args.target;
            NotificationManager manager = args.manager;
            NotificationItem item = args.item;
            androidx.core.app.NotificationManagerCompat compat = args.compat;

            if (bitmap != null) builder.setLargeIcon(bitmap);
            else
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_raw_icon));
            // Releases the Glide request once its bitmap has been handed to the builder.
            RequestHelper.getImageLoader(MainApplication.getAppContext()).clear(target);

            //This is be going to post the notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O /*26*/ && manager != null) {
                manager.notify(item.id, builder.build());
            } else {
                compat.notify(
                        item.id,
                        builder.build()
                );
            }
        }
    }

    /**
     * Shared by item and summary builders, so every notification in a batch gets the same colour,
     * icon and group.
     */
    public static void applyStyle(NotificationCompat.Builder notificationBuilder, Context context, String groupKey) {
        int color = ResourceUtils.getColor(context, R.color.colorPrimary);
        notificationBuilder.setSmallIcon(R.drawable.icon_notif);
        notificationBuilder.setColor(color);
        notificationBuilder.setAutoCancel(true);
        // The light blinks 200 ms on and 2000 ms off; from API 26 the channel's settings govern
        // lights and importance instead.
        notificationBuilder.setLights(Color.MAGENTA, 200, 2000);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setGroup(groupKey);
    }
}
