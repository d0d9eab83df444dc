package com.zenlavio.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefWriter;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @org.junit.After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void onCreateSetsUpContextAnalyticsAndNightMode() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // the reference is kept once per process: start as a fresh process would
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        app.onCreate();
        assertSame(app, MainApplication.instance);
        assertSame(app, MainApplication.getAppContext());
        assertSame(app, MainApplication.getInstanceContext());
        assertNotNull(MainApplication.analytics);
        // nothing stored: follow the system
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // a stored 0 selects night mode, a stored 1 day mode, on the next onCreate
        PrefWriter.putInt(app, "dark_theme", 0);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        PrefWriter.putInt(app, "dark_theme", 1);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertSame(app, MainApplication.getAppContext());
    }
}
