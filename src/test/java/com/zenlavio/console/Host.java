package com.zenlavio.console;

import android.app.Application;
import android.content.Intent;

import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.db.AppDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/**
 * The host's part where the app runs (Start and the tests): what a device does that Robolectric
 * doesn't do by itself, and the user's start from the launcher.
 */
public final class Host {

    private Host() {
    }

    /** The device's part: set up once before the app starts. */
    public static void setUp() {
        installBilling();

        installMedia();
    }

    /** The market app's billing service, installed as a device with the market has it. */
    static void installBilling() {
    }

    /** What the device's media player knows of the media it plays. */
    static void installMedia() {
        // the sounds it plays (the judging countdown's tick), half a second each
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Starts the server stand-in and the host, signs in the seeded user with this id and token
     * (none for a guest), and starts MainActivity as the launcher does with the intro done; waits
     * for its first screen.
     */
    public static MainActivity launch(String token, String userId) throws InterruptedException {
        ConsoleServer.start();
        setUp();
        liveevent.EventBus.entries.clear();
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putBoolean(context, "need_intro", false);
        if (token != null) {
            app.auth.ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials(token, null, userId));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> activity.isCartShown && activity.getCurrentFragment() != null);
        return activity;
    }

    /** Runs the main looper while answers come on OkHttp's threads, until the condition holds (5 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 100; tries++) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper and the server's answers run for half a second. */
    public static void settle() throws InterruptedException {
        for (int tries = 0; tries < 10; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** A test's @After: forgets the application's statics, as a new process would. */
    public static void forget() throws Exception {
        Executors.newSingleThreadExecutor().submit(AppDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables).get();
        MainApplication.appContextRef = null;
        AppDB.INSTANCE = null;
        app.auth.ConsoleAccountManager.instance = null;
        liveevent.EventBus.entries.clear();
    }
}
