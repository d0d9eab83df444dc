package com.zenlavio.console.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.PrefWriter;

/** The manifest's launcher is MainActivity; on a fresh install it opens the intro for its result. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
    }

    static MainActivity launch() {
        consoleserver.ConsoleServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void freshInstallOpensTheIntroAfterTwoSeconds() {
        MainActivity activity = launch();
        assertNotNull(activity.binding);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intro = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IntroActivityPage.class.getName(), intro.getComponent().getClassName());
    }

    @Test
    public void afterTheIntroNothingElseOpens() {
        PrefWriter.putBoolean(RuntimeEnvironment.getApplication(), "need_intro", false);
        MainActivity activity = launch();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
