package app.ringtones;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.object.Ringtone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.state.UserRequirement;
import consoleserver.ConsoleServer;
import gamelist.adapter.EmptyCallback;

/** The ringtones screen's list: a game title's ringtones from the server. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void theListHoldsTheTitlesRingtones() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        RingtoneViewModel model = new RingtoneViewModel(RuntimeEnvironment.getApplication());
        // as RingtoneListFragment.onViewCreated does for the page of game title 1
        RingtoneLoader loader = model.loaderLiveData.getValue();
        loader.version = 1;
        loader.cache.refresh(true, 50, UserRequirement.NONE, 0, new ActivityCallback(loader, null),
                EmptyCallback.INSTANCE, new TaskDispatcher(loader));
        List<PagedList<Ringtone>> seen = new ArrayList<>();
        model.ringtonesLiveData.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<String> names = new ArrayList<>();
        for (Ringtone ringtone : seen.get(seen.size() - 1)) names.add(ringtone.getName());
        List<String> expected = new ArrayList<>();
        server.store.rows("ringtones", t -> t.get("ga_tit_id").getAsInt() == 1).forEach(t -> expected.add(t.get("ga_n").getAsString()));
        assertEquals(expected, names);
    }
}
