package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.paging.PagedList;

import app.notification.GameTitleItem;
import app.notification.NotificationItemBuilder;
import app.notification.NotificationRecord;
import app.notification.NotificationWrapper;
import app.notification.TransactionIdItem;

import com.zenlavio.console.db.AppDB;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.dispatch.LookupMapper;
import app.notification.TextNotificationItem;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class NotificationDaoTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void storedNotificationsComeBackNewestFirstWithTheirDetailsAndPage() throws Exception {
        // the database as the app opens it (Room finds the first commit's AppDB_Impl), used off the
        // main thread as DbRunner's executor does
        NotificationDao dao = AppDB.getInstance(RuntimeEnvironment.getApplication()).getFensaNexOptionDao();
        Executors.newSingleThreadExecutor().submit(() -> { check(dao); return null; }).get();
    }

    private static void check(NotificationDao dao) {
        dao.insertItems(Arrays.asList(
                new NotificationWrapper(new NotificationRecord(1, 40, 1000L, 1, 0, "t", 7, "ann"), new TransactionIdItem(1, 40, "deal")),
                new NotificationWrapper(new NotificationRecord(2, 41, 3000L, 6, 1, "t", 8, "bob"), new GameTitleItem(2, 41, "Pong")),
                new NotificationWrapper(new NotificationRecord(3, 42, 2000L, 1, 0, "t", 9, "cy"), new TransactionIdItem(3, 42, "gift"))));

        List<NotificationWrapper> all = built(dao.getAllNow());
        assertEquals(3, all.size());
        assertEquals(2, all.get(0).data.getNotId());
        assertEquals(41, ((GameTitleItem) all.get(0).item).getTitleId());
        assertEquals("gift", ((TransactionIdItem) all.get(1).item).getShortTransactionName());
        assertEquals(Integer.valueOf(2), dao.getUnseenTotal());

        // the paged query counts every row and hands them out page by page as the list is read
        PagedList<NotificationItemBuilder> paged = new PagedList.Builder<>(dao.getPagedAll().create(),
                new PagedList.Config.Builder().setPageSize(1).setInitialLoadSizeHint(1).setPrefetchDistance(1).build())
                .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();
        assertEquals(3, paged.size());
        assertEquals(2, paged.get(0).notId);
        assertNull(paged.get(2));
        paged.loadAround(2);
        assertEquals(1, paged.get(2).notId);
    }

    @Test
    public void importantNotificationsAreListedAndCountedByTheirPriority() throws Exception {
        NotificationDao dao = AppDB.getInstance(RuntimeEnvironment.getApplication()).getFensaNexOptionDao();
        Executors.newSingleThreadExecutor().submit(() -> dao.insertItems(Arrays.asList(
                important(4, 20, "rest tonight"), important(5, 10, "new consoles"), important(6, 20, "update")))).get();
        // the home screen's "Important" section, and the unread count of the info notifications' priority-20 tab
        List<?> section = (List<?>) await(new LookupMapper(20, 1).apply(false));
        assertEquals(2, section.size());
        assertEquals(2, await(Transformations.map(dao.observeImportantCountsAll(), new LookupMapper(20, 0)::apply)));
    }

    private static NotificationWrapper important(int notId, int priority, String text) {
        return new NotificationWrapper(new NotificationRecord(notId, notId, 1000L * notId, 50, 0, null, null, null),
                new TextNotificationItem(notId, text, "", priority));
    }

    private static Object await(Object liveData) throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        ((LiveData<?>) liveData).observeForever(seen::add);
        for (int tries = 0; tries < 100 && seen.isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1);
    }

    private static List<NotificationWrapper> built(List<NotificationItemBuilder> rows) {
        NotificationWrapper[] out = new NotificationWrapper[rows.size()];
        for (int i = 0; i < out.length; i++) out[i] = rows.get(i).build();
        return Arrays.asList(out);
    }
}
