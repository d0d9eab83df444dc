/*
 * Robolectric test of NotificationDao against the app's Room database: it inserts three
 * notifications with their detail items, then checks the list read at once, the unseen count and
 * the paged source. All checks run inside check on a worker thread, and built turns each read row
 * into a wrapper so its detail item can be inspected.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.paging.PagedList;

import app.notification.GameTitleItem;
import app.notification.NotificationItemBuilder;
import app.notification.NotificationRecord;
import app.notification.NotificationWrapper;
import app.notification.TransactionIdItem;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class NotificationDaoTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
    }

    @Test
    public void storedNotificationsComeBackNewestFirstWithTheirDetailsAndPage() throws Exception {
        // the database as the app opens it (Room finds the first commit's AppDB_Impl), used off the
        // main thread as DbRunner's executor does
        NotificationDao dao = AppDB.getInstance(RuntimeEnvironment.getApplication()).getFensaNexOptionDao();
        // get() blocks until check ends and rethrows a failed assertion wrapped in an
        // ExecutionException, so the test fails instead of passing silently.
        Executors.newSingleThreadExecutor().submit(() -> { check(dao); return null; }).get();
    }

    private static void check(NotificationDao dao) {
        // Times 1000, 3000 and 2000 make the newest-first order notId 2, 3, 1; each detail item
        // repeats its record's first two values, such as 1 and 40.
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
        // With a page size of 1, size() still reports all 3 rows, because positions that are not
        // yet loaded are held as null placeholders.
        assertEquals(3, paged.size());
        assertEquals(2, paged.get(0).notId);
        // Index 2 lies beyond the initial load and its prefetch, so it stays a placeholder until
        // loadAround asks for it; the direct executors make that load finish before the next line
        // runs.
        assertNull(paged.get(2));
        paged.loadAround(2);
        assertEquals(1, paged.get(2).notId);
    }

    private static List<NotificationWrapper> built(List<NotificationItemBuilder> rows) {
        NotificationWrapper[] out = new NotificationWrapper[rows.size()];
        for (int i = 0; i < out.length; i++) out[i] = rows.get(i).build();
        return Arrays.asList(out);
    }
}
