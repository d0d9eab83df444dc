/*
 * Room DAO base for notifications, combining abstract queries that Room implements with two
 * concrete helpers built on them. insertItems stores each wrapper's base record through
 * insertNotification, then routes its optional detail item to the matching typed insert by runtime
 * class. deleteInChunks reads the ids of one group through getIdsForGroup and removes them in
 * slices through deleteByIds. The remaining members count, mark, delete and expose notifications
 * as one-off lists, LiveData streams or paging factories.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import app.notification.CampaignItem;
import app.notification.CampaignSubItem;
import app.notification.GameNotificationItem;
import app.notification.GameTitleItem;
import app.notification.GameTitleNotificationItem;
import app.notification.NotificationEntityBuilder;
import app.notification.NotificationItemBuilder;
import app.notification.NotificationRecord;
import app.notification.NotificationWrapper;
import app.notification.TextNotificationItem;
import app.notification.TransactionDetailItem;
import app.notification.TransactionIdItem;
import app.notification.TransactionItem;
import app.notification.TransactionNotificationItem;

import com.zenlavio.console.object.notification.ImportantInfoNotifCount;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationDao {

    /**
     * Returns the row id of the stored record; insertItems collects these in input order.
     */
    public abstract long insertNotification(NotificationRecord notifEntity);
    public abstract void insertBadge(CampaignItem notifEntity);
    public abstract void insertComment(CampaignSubItem notifEntity);
    public abstract void insertGift(TextNotificationItem notifEntity);
    public abstract void insertTrophy(GameNotificationItem notifEntity);
    public abstract void insertFollow(GameTitleItem notifEntity);
    public abstract void insertLike(TransactionNotificationItem notifEntity);
    public abstract void insertMention(GameTitleNotificationItem notifEntity);
    public abstract void insertThread(TransactionItem notifEntity);
    public abstract void insertReply(TransactionDetailItem notifEntity);
    public abstract void insertMessage(TransactionIdItem notifEntity);

    public final int[] kinds = new int[]{1,2,3,4,5,6,7,11,8,9,10};

    // stores each record plus its typed detail item, returns the record row ids
    public Long[] insertItems(List<NotificationWrapper> notifEntity) {
        List<Long> items = new ArrayList<>();
        for(NotificationWrapper notifItem : notifEntity){
            // The base record is stored first in every case, so a wrapper whose item is null or of
            // an unlisted type still yields one id. The result therefore has one entry per input
            // wrapper, in the same order.
            items.add(insertNotification(notifItem.data));

            if(notifItem.item == null) continue;
            // The else-if chain runs only the first matching class. If a listed type extends one
            // listed later, the subtype must stay earlier to reach its own insert. An item
            // matching none of them is passed over without error.
            if (notifItem.item instanceof TransactionIdItem) {
                // The detail item is stored as given; the record id just returned is not passed to
                // it.
                insertMessage((TransactionIdItem) notifItem.item);
            }
            else if (notifItem.item instanceof TransactionItem) {
                insertThread((TransactionItem) notifItem.item);
            }
            else if (notifItem.item instanceof TransactionDetailItem) {
                insertReply((TransactionDetailItem) notifItem.item);
            }
            else if (notifItem.item instanceof TransactionNotificationItem) {
                insertLike((TransactionNotificationItem) notifItem.item);
            }
            else if (notifItem.item instanceof GameTitleItem) {
                insertFollow((GameTitleItem) notifItem.item);
            }
            else if (notifItem.item instanceof GameTitleNotificationItem) {
                insertMention((GameTitleNotificationItem) notifItem.item);
            }
            else if (notifItem.item instanceof CampaignItem) {
                insertBadge((CampaignItem) notifItem.item);
            }
            else if (notifItem.item instanceof GameNotificationItem) {
                insertTrophy((GameNotificationItem) notifItem.item);
            }
            else if (notifItem.item instanceof CampaignSubItem) {
                insertComment((CampaignSubItem) notifItem.item);
            }
            else if (notifItem.item instanceof TextNotificationItem) {
                insertGift((TextNotificationItem) notifItem.item);
            }
        }
        // An empty input list yields an empty array.
        return items.toArray(new Long[0]);
    }

    public abstract Integer getCountByKind(int kind);

    public abstract Integer getCountByUser(int userId);

    public abstract Integer getCountByGame(int gameId);

    // deletes the ids in chunks of 500
    public void deleteInChunks(int kind) {
        // Loads every id of the group into memory first, then deletes slice by slice.
        List<Integer> itemList = getIdsForGroup(kind);
        // The loop runs size/500 + 1 times and caps each slice at 500 ids. With 1200 ids it
        // deletes [0,500), [500,1000) and [1000,1200). With exactly 1000 ids, or with none, the
        // last slice is empty and deleteByIds receives an empty list.
        for (int chunk = 0; chunk <= (itemList.size() / 500); ++chunk) {
            // Math.min keeps the final slice's end inside the list so subList does not throw.
            deleteByIds(itemList.subList(chunk * 500, Math.min(chunk * 500 + 500, itemList.size())));
        }
    }

    public abstract void updateSeen(int id, boolean kind);

    public abstract void markRead(int id);

    public abstract void markSeen(int[] ids);

    public abstract List<Integer> getIdsForGroup(int kind);

    public abstract void deleteByIds(List<Integer> ids);

    public abstract void deleteByIdArray(Integer[] ids);

    public abstract Integer getFirstIdForKind(int kind);

    public abstract Integer getLastIdForKind(int kind);

    public abstract Integer getLastNotificationId();

    public abstract void deleteAll();

    abstract public LiveData<List<NotificationItemBuilder>> observeRecent();

    abstract public LiveData<List<NotificationItemBuilder>> observeAll();

    abstract public List<NotificationItemBuilder> getAllNow();

    abstract public DataSource.Factory<Integer, NotificationItemBuilder> getPagedRecent();

    abstract public DataSource.Factory<Integer, NotificationItemBuilder> getPagedAll();

    abstract public LiveData<List<NotificationEntityBuilder>> observeSummaries(int kind);

    abstract public DataSource.Factory<Integer, NotificationEntityBuilder> getPagedSummaries(int kind);

    abstract public LiveData<List<NotificationEntityBuilder>> observeSummariesRange(int kind, int range);

    abstract public DataSource.Factory<Integer, NotificationEntityBuilder> getPagedSummariesByKind(int kind);

    public abstract Integer getUnseenTotal();
    public abstract Integer getCountOf(int id);

    public abstract String getTextById(int id);

    public abstract LiveData<ImportantInfoNotifCount[]> observeImportantCounts();

    public abstract LiveData<ImportantInfoNotifCount[]> observeImportantCountsAll();

    public abstract LiveData<Integer> observeUnseenCountByIds(int[] notIds);

    public abstract LiveData<Integer> observeCountByIds(int[] notIds);

    public abstract LiveData<app.notification.InfoNotifPriorityCount[]> unreadCount();
}
