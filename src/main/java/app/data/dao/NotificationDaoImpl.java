package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EntityInsertionAdapter;
import app.database.SqlQuery;
import app.notification.CampaignItem;
import app.notification.CampaignSubItem;
import app.notification.GameNotificationItem;
import app.notification.GameTitleItem;
import app.notification.GameTitleNotificationItem;
import app.notification.NotificationEntityBuilder;
import app.notification.NotificationItemBuilder;
import app.notification.NotificationRecord;
import app.notification.TextNotificationItem;
import app.notification.NotificationWrapper;
import app.notification.TransactionDetailItem;
import app.notification.TransactionIdItem;
import app.notification.TransactionItem;
import app.notification.TransactionNotificationItem;

import com.zenlavio.console.object.notification.ImportantInfoNotifCount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to INFO_NOTIF_GENERIC, one row per notification, and the detail table of each kind
 * beside it (a detail row shares the INFO_NOTIF_ID of its notification and goes with it on delete).
 * Only 1 in SEEN counts as seen.
 */
public final class NotificationDaoImpl extends NotificationDao {
    /**
     * The tables whose changes reload the observed and paged notifications.
     */
    public static final String[] TABLES = {"INFO_NOTIF_GENERIC", "INFO_NOTIF_TRICK_LIKE",
            "INFO_NOTIF_TRICK_COMMENT", "INFO_NOTIF_TRICK_COMMENT_REPLY", "INFO_NOTIF_GAME_COMMENT",
            "INFO_NOTIF_NEW_RINGTONE", "INFO_NOTIF_NEW_WALLPAPER", "INFO_NOTIF_NEW_TRICK",
            "INFO_NOTIF_NEW_GAME", "INFO_NOTIF_GAME_SIDE_COMMENT", "INFO_NOTIF_IMPORTANT"};

    /**
     * Every notification with the columns of its detail row, under the names the paging sources read.
     */
    public static final String ROWS = "select g.*, coalesce(tl.TRICK_ID, tc.TRICK_ID, tr.TRICK_ID) as TRICK_ID, "
            + "coalesce(tl.TRICK_NAME, tc.TRICK_NAME, tr.TRICK_NAME, nt.TRICK_NAME) as TRICK_NAME, "
            + "coalesce(tc.COMMENT_TEXT, tr.COMMENT_TEXT, gc.COMMENT_TEXT, gs.COMMENT_TEXT, im.TEXT) as COMMENT_TEXT, "
            + "coalesce(gc.GAME_ID, gs.GAME_ID, nt.GAME_ID) as GAME_ID, "
            + "coalesce(gc.GAME_NAME, gs.GAME_NAME, nt.GAME_NAME, ng.GAME_NAME, rt.GAME_NAME, wp.GAME_NAME) as GAME_NAME, "
            + "coalesce(rt.GAME_TITLE_ID, wp.GAME_TITLE_ID) as GAME_TITLE_ID from INFO_NOTIF_GENERIC g "
            + "left join INFO_NOTIF_TRICK_LIKE tl on tl.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_TRICK_COMMENT tc on tc.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_TRICK_COMMENT_REPLY tr on tr.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_GAME_COMMENT gc on gc.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_GAME_SIDE_COMMENT gs on gs.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_NEW_TRICK nt on nt.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_NEW_GAME ng on ng.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_NEW_RINGTONE rt on rt.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_NEW_WALLPAPER wp on wp.INFO_NOTIF_ID = g.INFO_NOTIF_ID "
            + "left join INFO_NOTIF_IMPORTANT im on im.INFO_NOTIF_ID = g.INFO_NOTIF_ID";

    /**
     * The important notifications of one priority (20 important, 10 news) with their text, link and
     * priority; their callers pass the priority as the "kind".
     */
    public static final String SUMMARIES = "select g.*, i.TEXT, i.LINK, i.PRIORITY from INFO_NOTIF_GENERIC g "
            + "join INFO_NOTIF_IMPORTANT i on i.INFO_NOTIF_ID = g.INFO_NOTIF_ID where i.PRIORITY = ?";

    public static final String COUNTS = "select i.PRIORITY, count(*) as CNT from INFO_NOTIF_GENERIC g "
            + "join INFO_NOTIF_IMPORTANT i on i.INFO_NOTIF_ID = g.INFO_NOTIF_ID";

    public final RoomDatabase db;

    public final EntityInsertionAdapter<NotificationRecord> recordAdapter;

    /**
     * One adapter per detail table, each binding its item's columns after INFO_NOTIF_ID.
     */
    public final EntityInsertionAdapter<Object> likeAdapter, commentAdapter, replyAdapter,
            gameCommentAdapter, sideCommentAdapter, ringtoneAdapter, wallpaperAdapter, trickAdapter,
            gameAdapter, importantAdapter;

    public NotificationDaoImpl(RoomDatabase db) {
        this.db = db;
        this.recordAdapter = new EntityInsertionAdapter<NotificationRecord>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `INFO_NOTIF_GENERIC` (`INFO_NOTIF_ID`,`ID`,`DATE`,`NOTIFICATION_KIND`,`SEEN`,`THUMB_URL`,`USER_ID`,`USERNAME`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationRecord value) {
                bindAll(statement, value.getNotId(), value.getItemId(), value.getDate(), value.getKind(),
                        value.getSeen(), value.getThumbnailUrl(), value.getUserId(), value.getUserName());
            }
        };
        this.likeAdapter = detail(db, "INFO_NOTIF_TRICK_LIKE", "TRICK_ID", "TRICK_NAME");
        this.commentAdapter = detail(db, "INFO_NOTIF_TRICK_COMMENT", "COMMENT_TEXT", "TRICK_ID", "TRICK_NAME");
        this.replyAdapter = detail(db, "INFO_NOTIF_TRICK_COMMENT_REPLY", "COMMENT_TEXT", "TRICK_ID", "TRICK_NAME");
        this.gameCommentAdapter = detail(db, "INFO_NOTIF_GAME_COMMENT", "COMMENT_TEXT", "GAME_ID", "GAME_NAME");
        this.sideCommentAdapter = detail(db, "INFO_NOTIF_GAME_SIDE_COMMENT", "COMMENT_TEXT", "GAME_ID", "GAME_NAME");
        this.ringtoneAdapter = detail(db, "INFO_NOTIF_NEW_RINGTONE", "GAME_TITLE_ID", "GAME_NAME");
        this.wallpaperAdapter = detail(db, "INFO_NOTIF_NEW_WALLPAPER", "GAME_TITLE_ID", "GAME_NAME");
        this.trickAdapter = detail(db, "INFO_NOTIF_NEW_TRICK", "TRICK_NAME", "GAME_ID", "GAME_NAME");
        this.gameAdapter = detail(db, "INFO_NOTIF_NEW_GAME", "GAME_NAME");
        this.importantAdapter = detail(db, "INFO_NOTIF_IMPORTANT", "TEXT", "LINK", "PRIORITY");
    }

    /**
     * An adapter for a detail table: the item's values, INFO_NOTIF_ID first, in column order.
     */
    public static EntityInsertionAdapter<Object> detail(RoomDatabase db, String table, String... columns) {
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO `" + table + "` (`INFO_NOTIF_ID`");
        for (String column : columns) {
            sql.append(",`").append(column).append('`');
        }
        sql.append(") VALUES (?");
        StringUtil.appendPlaceholders(sql.append(','), columns.length);
        final String query = sql.append(')').toString();
        return new EntityInsertionAdapter<Object>(db) {
            @Override
            public String createQuery() {
                return query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object values) {
                bindAll(statement, (Object[]) values);
            }
        };
    }

    public static void bindAll(SupportSQLiteStatement statement, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else if (values[i] instanceof String) {
                statement.bindString(i + 1, (String) values[i]);
            } else {
                statement.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    /**
     * Each record with its detail row in one transaction, as Room runs a transaction method: a list
     * observed meanwhile never reads a record whose detail is not written yet.
     */
    @Override
    public Long[] insertItems(List<NotificationWrapper> items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            Long[] ids = super.insertItems(items);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    public void insert(EntityInsertionAdapter<Object> adapter, Object... values) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            adapter.insert(values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insertNotification(NotificationRecord notifEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = recordAdapter.insertAndReturnId(notifEntity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertBadge(CampaignItem item) {
        insert(gameCommentAdapter, item.notId, item.cmText, item.gaId, item.gaName);
    }

    @Override
    public void insertComment(CampaignSubItem item) {
        insert(sideCommentAdapter, item.notId, item.cmText, item.gaId, item.gaName);
    }

    @Override
    public void insertGift(TextNotificationItem item) {
        insert(importantAdapter, item.notId, item.getText2(), item.getLink(), item.getPriority());
    }

    @Override
    public void insertTrophy(GameNotificationItem item) {
        insert(gameAdapter, item.notId, item.gaName);
    }

    @Override
    public void insertFollow(GameTitleItem item) {
        insert(wallpaperAdapter, item.notId, item.titleId, item.gaName);
    }

    @Override
    public void insertLike(TransactionNotificationItem item) {
        insert(trickAdapter, item.notId, item.transactionName, item.gaId, item.gaName);
    }

    @Override
    public void insertMention(GameTitleNotificationItem item) {
        insert(ringtoneAdapter, item.notId, item.titleId, item.gaName);
    }

    @Override
    public void insertThread(TransactionItem item) {
        insert(commentAdapter, item.notId, item.cmText, item.transactionId, item.transactionName);
    }

    @Override
    public void insertReply(TransactionDetailItem item) {
        insert(replyAdapter, item.notId, item.cmText, item.transactionId, item.transactionName);
    }

    @Override
    public void insertMessage(TransactionIdItem item) {
        insert(likeAdapter, item.notId, item.transactionId, item.transactionName);
    }

    /**
     * A pooled query with each argument bound in order.
     */
    public static SqlQuery query(String sql, int... args) {
        SqlQuery query = SqlQuery.obtain(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindLong(i + 1, args[i]);
        }
        return query;
    }

    /**
     * The first column of the first row, null when there is no row or it holds NULL.
     */
    public Integer readInt(SqlQuery query) {
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void write(String sql, int... args) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The statement with one placeholder per id where the sql ends in "in (".
     */
    public static String in(String sql, int count) {
        StringBuilder builder = new StringBuilder(sql);
        StringUtil.appendPlaceholders(builder, count);
        return builder.append(')').toString();
    }

    /**
     * The router's look-ups (NotificationRouter through IndexedAction and ConditionalDbQuery) take
     * a notification's id and give the id its screen opens: here the trick of a trick comment.
     */
    @Override
    public Integer getCountByKind(int kind) {
        return readInt(query("select TRICK_ID from INFO_NOTIF_TRICK_COMMENT where INFO_NOTIF_ID = ?", kind));
    }

    /**
     * The trick of a comment reply notification.
     */
    @Override
    public Integer getCountByUser(int userId) {
        return readInt(query("select TRICK_ID from INFO_NOTIF_TRICK_COMMENT_REPLY where INFO_NOTIF_ID = ?", userId));
    }

    /**
     * The trick of a trick like notification.
     */
    @Override
    public Integer getCountByGame(int gameId) {
        return readInt(query("select TRICK_ID from INFO_NOTIF_TRICK_LIKE where INFO_NOTIF_ID = ?", gameId));
    }

    @Override
    public void updateSeen(int id, boolean kind) {
        write("update INFO_NOTIF_GENERIC set SEEN = ? where INFO_NOTIF_ID = ?", kind ? 1 : 0, id);
    }

    /**
     * Marks every notification of the kind seen.
     */
    @Override
    public void markRead(int id) {
        write("update INFO_NOTIF_GENERIC set SEEN = 1 where NOTIFICATION_KIND = ?", id);
    }

    @Override
    public void markSeen(int[] ids) {
        write(in("update INFO_NOTIF_GENERIC set SEEN = 1 where INFO_NOTIF_ID in (", ids.length), ids);
    }

    /**
     * The like notifications of one trick (MultiActionHandler deletes them once the trick opens).
     */
    @Override
    public List<Integer> getIdsForGroup(int kind) {
        SqlQuery query = query("select INFO_NOTIF_ID from INFO_NOTIF_TRICK_LIKE where TRICK_ID = ?", kind);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<Integer> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        deleteByIdArray(ids.toArray(new Integer[0]));
    }

    /**
     * The detail rows go with their notifications through the foreign keys' cascade.
     */
    @Override
    public void deleteByIdArray(Integer[] ids) {
        int[] values = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = ids[i];
        }
        write(in("delete from INFO_NOTIF_GENERIC where INFO_NOTIF_ID in (", ids.length), values);
    }

    /**
     * The game of a game comment notification (kind 4).
     */
    @Override
    public Integer getFirstIdForKind(int kind) {
        return readInt(query("select GAME_ID from INFO_NOTIF_GAME_COMMENT where INFO_NOTIF_ID = ?", kind));
    }

    /**
     * The game of a side comment notification (kind 10).
     */
    @Override
    public Integer getLastIdForKind(int kind) {
        return readInt(query("select GAME_ID from INFO_NOTIF_GAME_SIDE_COMMENT where INFO_NOTIF_ID = ?", kind));
    }

    @Override
    public Integer getLastNotificationId() {
        return readInt(query("select max(INFO_NOTIF_ID) from INFO_NOTIF_GENERIC"));
    }

    @Override
    public void deleteAll() {
        write("delete from INFO_NOTIF_GENERIC");
    }

    /**
     * Every row of a paging source at once.
     */
    public static <T> List<T> all(DataSource<Integer, T> source) {
        return ((LimitOffsetDataSource<T>) source).loadRange(0, Integer.MAX_VALUE);
    }

    public <T> LiveData<List<T>> observe(final DataSource.Factory<Integer, T> factory) {
        return db.getInvalidationTracker().createLiveData(TABLES, false, new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return all(factory.create());
            }
        });
    }

    public static final String UNSEEN = ROWS + " where g.SEEN != 1 order by g.DATE desc, g.INFO_NOTIF_ID desc";

    public static final String NEWEST = ROWS + " order by g.DATE desc, g.INFO_NOTIF_ID desc";

    @Override
    public LiveData<List<NotificationItemBuilder>> observeRecent() {
        return observe(getPagedRecent());
    }

    @Override
    public LiveData<List<NotificationItemBuilder>> observeAll() {
        return observe(getPagedAll());
    }

    @Override
    public List<NotificationItemBuilder> getAllNow() {
        db.assertNotSuspendingTransaction();
        return all(getPagedAll().create());
    }

    @Override
    public DataSource.Factory<Integer, NotificationItemBuilder> getPagedRecent() {
        return new UnreadQuery(db, RoomSQLiteQuery.acquire(UNSEEN, 0));
    }

    @Override
    public DataSource.Factory<Integer, NotificationItemBuilder> getPagedAll() {
        return new AllQuery(db, RoomSQLiteQuery.acquire(NEWEST, 0));
    }

    @Override
    public LiveData<List<NotificationEntityBuilder>> observeSummaries(int kind) {
        return observe(getPagedSummaries(kind));
    }

    @Override
    public DataSource.Factory<Integer, NotificationEntityBuilder> getPagedSummaries(int kind) {
        return new NotificationQueryProvider(db, query(SUMMARIES + " order by g.DATE desc, g.INFO_NOTIF_ID desc", kind));
    }

    @Override
    public LiveData<List<NotificationEntityBuilder>> observeSummariesRange(int kind, int range) {
        return observe(new NotificationQueryProvider(db,
                query(SUMMARIES + " order by g.DATE desc, g.INFO_NOTIF_ID desc limit ?", kind, range)));
    }

    @Override
    public DataSource.Factory<Integer, NotificationEntityBuilder> getPagedSummariesByKind(int kind) {
        return new SeenNotificationQueryProvider(db,
                query(SUMMARIES + " order by g.SEEN = 1, g.DATE desc, g.INFO_NOTIF_ID desc", kind));
    }

    @Override
    public Integer getUnseenTotal() {
        return readInt(query("select count(*) from INFO_NOTIF_GENERIC where SEEN != 1"));
    }

    /**
     * The notification's own target id (the trick, game, title or comment it names).
     */
    @Override
    public Integer getCountOf(int id) {
        return readInt(query("select ID from INFO_NOTIF_GENERIC where INFO_NOTIF_ID = ?", id));
    }

    /**
     * The link of an important notification, which ActionDispatcher opens.
     */
    @Override
    public String getTextById(int id) {
        SqlQuery query = query("select LINK from INFO_NOTIF_IMPORTANT where INFO_NOTIF_ID = ?", id);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public LiveData<ImportantInfoNotifCount[]> observeCounts(final String sql) {
        return db.getInvalidationTracker().createLiveData(TABLES, false, new Callable<ImportantInfoNotifCount[]>() {
            @Override
            public ImportantInfoNotifCount[] call() {
                SqlQuery query = query(sql);
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    ImportantInfoNotifCount[] counts = new ImportantInfoNotifCount[cursor.getCount()];
                    for (int i = 0; cursor.moveToNext(); i++) {
                        counts[i] = new ImportantInfoNotifCount();
                        counts[i].priority = cursor.getInt(0);
                        counts[i].count = cursor.getInt(1);
                    }
                    return counts;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * The important notifications not seen yet, counted by priority.
     */
    @Override
    public LiveData<ImportantInfoNotifCount[]> observeImportantCounts() {
        return observeCounts(COUNTS + " where g.SEEN != 1 group by i.PRIORITY");
    }

    @Override
    public LiveData<ImportantInfoNotifCount[]> observeImportantCountsAll() {
        return observeCounts(COUNTS + " group by i.PRIORITY");
    }

    /**
     * The unseen important notifications counted per priority, for the cart badge.
     */
    @Override
    public LiveData<app.notification.InfoNotifPriorityCount[]> unreadCount() {
        final String sql = "select i.PRIORITY, count(*) from INFO_NOTIF_GENERIC g "
                + "join INFO_NOTIF_IMPORTANT i on i.INFO_NOTIF_ID = g.INFO_NOTIF_ID where g.SEEN != 1 group by i.PRIORITY";
        return db.getInvalidationTracker().createLiveData(TABLES, false, new Callable<app.notification.InfoNotifPriorityCount[]>() {
            @Override
            public app.notification.InfoNotifPriorityCount[] call() {
                SqlQuery query = query(sql);
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    app.notification.InfoNotifPriorityCount[] counts = new app.notification.InfoNotifPriorityCount[cursor.getCount()];
                    for (int i = 0; cursor.moveToNext(); i++) {
                        counts[i] = new app.notification.InfoNotifPriorityCount();
                        counts[i].priority = cursor.getInt(0);
                        counts[i].count = cursor.getInt(1);
                    }
                    return counts;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * The notifications of the given kinds not seen yet.
     */
    @Override
    public LiveData<Integer> observeUnseenCountByIds(int[] notIds) {
        return observeCount(in("select count(*) from INFO_NOTIF_GENERIC where SEEN != 1 and NOTIFICATION_KIND in (", notIds.length), notIds);
    }

    /**
     * The notifications of the given kinds.
     */
    @Override
    public LiveData<Integer> observeCountByIds(int[] notIds) {
        return observeCount(in("select count(*) from INFO_NOTIF_GENERIC where NOTIFICATION_KIND in (", notIds.length), notIds);
    }

    public LiveData<Integer> observeCount(final String sql, final int[] args) {
        return db.getInvalidationTracker().createLiveData(TABLES, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                return readInt(query(sql, args));
            }
        });
    }
}
