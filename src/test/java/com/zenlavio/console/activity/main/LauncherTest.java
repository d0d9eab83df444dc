package com.zenlavio.console.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.intro.IntroActivityPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prefs.PreferenceHelper;

/**
 * The manifest's launcher is MainActivity. On a fresh install it opens the intro for its result;
 * once the intro is done, it comes back as the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        app.auth.ConsoleAccountManager.instance = null;
    }

    @Test
    public void freshInstallGoesThroughTheIntroToTheHomeScreen() throws InterruptedException {
        consoleserver.ConsoleServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity first = controller.get();
        assertNull(shadowOf(first).getNextStartedActivity());

        // two seconds in, the intro opens for request 230
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intro = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(IntroActivityPage.class.getName(), intro.getComponent().getClassName());
        IntroActivityPage page = Robolectric.buildActivity(IntroActivityPage.class, intro).setup().get();
        page.finishIntro();
        assertTrue(page.isFinishing());
        assertFalse(PreferenceHelper.getBoolean(app, "need_intro", true));

        // its result recreates MainActivity, which now shows the home screen
        shadowOf(first).receiveResult(intro, Activity.RESULT_FIRST_USER, null);
        // the home screen waits on the server's first answers, which come on OkHttp's threads
        for (int tries = 0; tries < 100 && controller.get().getCurrentFragment() == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        MainActivity home = controller.get();
        assertNotSame(first, home);
        assertEquals("nav_home", home.getCurrentFragment().getTag());
    }
}
