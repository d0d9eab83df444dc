/*
 * Turns pages of notification query results into NotificationItemBuilder lists, built with an
 * AllQuery and mapping columns the same way as NotificationPageSource. LimitOffsetDataSource
 * fetches each range of positions with LIMIT and OFFSET and re-runs the query when the given
 * tables change. Each fetched page reaches convertRows as one cursor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.notification.NotificationItemBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link PositionalDataSource} which supports loading pages of
 * {@link RoomSQLiteQuery query} results.
 * <p>
 * A positional data source means that the results are accessed by loading continuous ranges of
 * content by <code>item position</code> in a List.
 */
public class NotificationPageSourceAlt extends LimitOffsetDataSource<NotificationItemBuilder> {
    public NotificationPageSourceAlt(AllQuery dateLinkQuery,
                                  RoomDatabase db,
                                  RoomSQLiteQuery sqLiteQuery,
                                  boolean inTransaction,
                                  boolean showVoid,
                                  String... tables){
        // Both booleans and the table names are handed to the superclass unchanged; the table list
        // decides which writes invalidate loaded pages.
        super(db, sqLiteQuery, inTransaction, showVoid, tables);
    }

    @Override
    public List<NotificationItemBuilder> convertRows(Cursor cursor){
        // Indexes are resolved once for the whole page. A missing column name makes
        // getColumnIndexOrThrow throw, so every one of these fourteen names must appear in the
        // selected columns.
        final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_NOTIF_ID");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "DATE");
        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(cursor, "NOTIFICATION_KIND");
        final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(cursor, "SEEN");
        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "THUMB_URL");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "USER_ID");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "USERNAME");
        final int _cursorIndexOfTrickId = CursorUtil.getColumnIndexOrThrow(cursor, "TRICK_ID");
        final int _cursorIndexOfTrickName = CursorUtil.getColumnIndexOrThrow(cursor, "TRICK_NAME");
        final int _cursorIndexOfCmtText = CursorUtil.getColumnIndexOrThrow(cursor, "COMMENT_TEXT");
        final int _cursorIndexOfGaId = CursorUtil.getColumnIndexOrThrow(cursor, "GAME_ID");
        final int _cursorIndexOfGaName = CursorUtil.getColumnIndexOrThrow(cursor, "GAME_NAME");
        final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(cursor, "GAME_TITLE_ID");

        // Pre-sized to the number of rows in this page.
        final List<NotificationItemBuilder> _result = new ArrayList<>(cursor.getCount());

        NotificationItemBuilder _item;
        while (cursor.moveToNext()){
            // A new builder per row keeps entries from sharing state.
            _item = new NotificationItemBuilder();

            // The first five columns fill primitive fields directly with no null check;
            // INFO_NOTIF_ID maps to notId and ID to itemId.
            _item.notId = cursor.getInt(_cursorIndexOfPinId);
            _item.itemId = cursor.getInt(_cursorIndexOfId);
            // DATE uses getLong so large values are not truncated to int.
            _item.date = cursor.getLong(_cursorIndexOfDate);
            _item.kind = cursor.getInt(_cursorIndexOfKind);
            _item.seen = cursor.getInt(_cursorIndexOfSeen);

            // The remaining columns are nullable. isNull is tested before each read so a NULL cell
            // leaves the field null rather than a default number.
            if (cursor.isNull(_cursorIndexOfThumbUrl)) {
                _item.thumbnailUrl = null;
            } else {
                _item.thumbnailUrl = cursor.getString(_cursorIndexOfThumbUrl);
            }

            if (cursor.isNull(_cursorIndexOfUserId)) {
                _item.userId = null;
            } else {
                _item.userId = cursor.getInt(_cursorIndexOfUserId);
            }
            if (cursor.isNull(_cursorIndexOfUserName)) {
                _item.userName = null;
            } else {
                _item.userName = cursor.getString(_cursorIndexOfUserName);
            }
            if (cursor.isNull(_cursorIndexOfTrickId)) {
                _item.transactionId = null;
            } else {
                // TRICK_ID and TRICK_NAME land in transactionId and transactionName.
                _item.transactionId = cursor.getInt(_cursorIndexOfTrickId);
            }
            if (cursor.isNull(_cursorIndexOfTrickName)) {
                _item.transactionName = null;
            } else {
                _item.transactionName = cursor.getString(_cursorIndexOfTrickName);
            }
            if (cursor.isNull(_cursorIndexOfCmtText)) {
                _item.cmText = null;
            } else {
                _item.cmText = cursor.getString(_cursorIndexOfCmtText);
            }
            // GAME_ID, GAME_NAME and GAME_TITLE_ID land in gaId, gaName and titleId.
            if (cursor.isNull(_cursorIndexOfGaId)) {
                _item.gaId = null;
            } else {
                _item.gaId = cursor.getInt(_cursorIndexOfGaId);
            }
            if (cursor.isNull(_cursorIndexOfGaName)) {
                _item.gaName = null;
            } else {
                _item.gaName = cursor.getString(_cursorIndexOfGaName);
            }
            if (cursor.isNull(_cursorIndexOfTitleId)) {
                _item.titleId = null;
            } else {
                _item.titleId = cursor.getInt(_cursorIndexOfTitleId);
            }
            _result.add(_item);
        }
        // Order follows the cursor, and an empty page returns an empty list.
        return _result;
    }
}
