/*
 * Snapshot of local sync bookkeeping read from one database row. fromCursor maps columns by name
 * onto the immutable fields and turns SQL NULL into null for the nullable columns.
 * SyncResponse.toSyncValues later reads lastGameLogSyncDate from it.
 */
package app.billing.model;

import android.database.Cursor;

public class SyncState {

    public final long syncCount;
    public final int syncedId;
    public final Integer trAccountId;
    public final Integer lastNotificationId;
    public final String gameEventsLogJson;
    public final Integer lastPackageGameId;
    public final Integer lastGameLogSyncDate;
    public final boolean doSync;

    /**
     * The lastDialogDate parameter is stored as lastGameLogSyncDate; fromCursor fills it from the
     * last_game_log_sync_date column.
     */
    public SyncState(boolean doSync, long syncCount, int syncedId, Integer lastNotificationId,
                     Integer lastDialogDate, Integer lastPackageGameId, String gameEventsLogJson
            , Integer trAccountId) {
        this.doSync = doSync;
        this.syncCount = syncCount;
        this.syncedId = syncedId;
        this.lastNotificationId = lastNotificationId;
        this.lastGameLogSyncDate = lastDialogDate;
        this.lastPackageGameId = lastPackageGameId;
        this.gameEventsLogJson = gameEventsLogJson;
        this.trAccountId = trAccountId;
    }

    /**
     * Reads the sync state from the next row of the cursor, or returns null if there is none.
     */
    public static SyncState fromCursor(Cursor syncCursor) {
        SyncState ret = null;
        // moveToNext advances the cursor, so each call consumes one row. A second call reads the
        // next row, or returns null past the end.
        if (syncCursor != null && syncCursor.moveToNext()) {
            int syncCountIndex = syncCursor.getColumnIndex("sync_count");
            int syncedIndex = syncCursor.getColumnIndex("last_support_msg_id");
            int lastNotificationIndex = syncCursor.getColumnIndex(
                    "last_notification_id");
            int gelIndex = syncCursor.getColumnIndex("last_game_log_sync_date");
            int pkgIndex = syncCursor.getColumnIndex("last_package_game_id");
            int gameEventsLogIndex = syncCursor.getColumnIndex("game_events_log_json");
            int trIndex = syncCursor.getColumnIndex("tr_acc_id");
            int doSyncIndex = syncCursor.getColumnIndex("do_sync");
            // sync_count, last_support_msg_id and do_sync are read as primitives without an isNull
            // check, unlike the nullable columns below.
            long syncCount = syncCursor.getLong(syncCountIndex);
            int synced = syncCursor.getInt(syncedIndex);
            Integer lastNotification = syncCursor.isNull(lastNotificationIndex) ? null
                    : syncCursor.getInt(lastNotificationIndex);
            Integer lastDialogDate = syncCursor.isNull(gelIndex) ? null
                    : syncCursor.getInt(gelIndex);
            Integer lastPackageGameId = syncCursor.isNull(pkgIndex) ? null
                    : syncCursor.getInt(pkgIndex);
            String gameEventsLog = syncCursor.isNull(gameEventsLogIndex) ? null :
                    syncCursor.getString(gameEventsLogIndex);
            Integer trAccountId = syncCursor.isNull(trIndex) ? null
                    : syncCursor.getInt(trIndex);
            // Only the stored value 1 enables syncing; 0, 2 or any other number gives false.
            boolean doSync = syncCursor.getInt(doSyncIndex) == 1;
            ret = new SyncState(doSync, syncCount, synced, lastNotification, lastDialogDate,
                    lastPackageGameId, gameEventsLog, trAccountId);
        }
        return ret;
    }
}
