package com.zenlavio.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.JsonObject;

import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.db.AppDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import consoleserver.Store;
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
        // what a new process starts with: its own application as the app's context (onCreate keeps
        // the first one set, and a test that forgets nothing leaves its own, which the collector
        // then clears: no account, no database) and no sync under way (one an earlier test left
        // unanswered keeps the sync's request busy, so no later sync is sent)
        MainApplication.appContextRef = new java.lang.ref.WeakReference<>(RuntimeEnvironment.getApplication());
        app.sync.SyncHelper.requestQueue = null;
        installBilling();

        installMedia();
    }

    /** The market app's billing service, installed as a device with the market has it. */
    static void installBilling() {
        Application context = RuntimeEnvironment.getApplication();
        // the intent BillingController.setup() queries and binds (action and package as the app gives them)
        Intent billing = new Intent("").setPackage("");
        ComponentName market = new ComponentName("", IInAppBillingService.class.getName());
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addServiceIfNotPresent(market);
        packages.addIntentFilterForService(market, new IntentFilter(""));
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(billing, market, new IInAppBillingService.Stub());
    }

    /** What the device's media player knows of the media it plays. */
    static void installMedia() {
        // the media it plays (a ringtone the server stand-in serves, the judging countdown's tick) has
        // the length of the server's ringtone
        JsonObject ringtone = new Store().rows("ringtones", null).get(0);
        try {
            AudioFileFormat file = AudioSystem.getAudioFileFormat(new URL(System.getProperty("console.baseUrl") + ringtone.get("au_ul").getAsString()));
            int length = (int) (file.getFrameLength() * 1000L / (long) file.getFormat().getFrameRate());
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length, 0));
        } catch (IOException | UnsupportedAudioFileException e) {
            throw new IllegalStateException("the server stand-in's ringtone is not readable", e);
        }
    }

    /**
     * Starts the server stand-in and the host, signs in the seeded user with this id and token
     * (none for a guest), and starts MainActivity as the launcher does with the intro done; waits
     * for its first screen and its bottom bar.
     */
    public static MainActivity launch(String token, String userId) throws InterruptedException {
        ConsoleServer.start();
        setUp();
        forgetActivities();
        liveevent.EventBus.entries.clear();
        // a new process has no account manager made on an earlier test's application (its AccountManager is gone)
        app.auth.ConsoleAccountManager.instance = null;
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putBoolean(context, "need_intro", false);
        if (token != null) {
            app.auth.ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials(token, null, userId));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        launched = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = launched.get();
        // the bottom bar shows once the start's config has come
        waitFor(() -> activity.isCartShown && activity.getCurrentFragment() != null && activity.binding.bottomNavigation.isShown());
        return activity;
    }

    /** The MainActivity that launch started, as the device drives it. */
    static org.robolectric.android.controller.ActivityController<MainActivity> launched;

    /** The user leaves the app by Home and comes back to it from the launcher. */
    public static void homeAndBack() throws InterruptedException {
        launched.pause().stop();
        settle();
        launched.restart().start().resume();
        settle();
    }

    /** Opens the drawer and taps the row of the entry with this code, as the user does. */
    public static void tapDrawerEntry(MainActivity main, int code) {
        main.binding.drawerLayout.openDrawer(8388611);
        androidx.recyclerview.widget.RecyclerView drawer = main.binding.recyclerView;
        int position = 1;
        while (main.adapter.menuItems.get(position - 1).item.index != code) position++;
        drawer.scrollToPosition(position);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 5000);
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * A finger's tap at the middle of the view, as touch events on its window (robolectric.properties
     * gives a 480x800 one) at the view's place; fails for a view that a finger can't reach there.
     */
    public static void tap(View view) {
        View window = laidOut(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("a finger can't reach " + view + ": " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + (view.isShown() ? "" : ", hidden") + " on a window of " + window.getWidth() + "x" + window.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Types the words into the field after a finger's drag to it and tap on it, which gives it the focus a keyboard needs. */
    public static void type(android.widget.EditText field, String words) {
        scrollTo(field);
        tap(field);
        if (!field.hasFocus()) throw new AssertionError("a tap gave no focus to " + field);
        field.setText(words);
    }

    /** Taps the words on the newest window that shows them (the screen, a dialog, a popup menu). */
    public static void tapText(String words) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<View> windows = new java.util.ArrayList<>((java.util.List<View>) views.get(global));
        for (int window = windows.size() - 1; window >= 0; window--) {
            View shown = withText(windows.get(window), words);
            if (shown != null) {
                tap(shown);
                return;
            }
        }
        throw new AssertionError("no window shows " + words);
    }

    private static View withText(View view, String words) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && words.contentEquals(((android.widget.TextView) view).getText())) return view;
        for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); child++) {
            View found = withText(((ViewGroup) view).getChildAt(child), words);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's drags on the view's scrolling parent that bring the view to the parent's middle, as far as it scrolls. */
    public static void scrollTo(View view) {
        View window = laidOut(view);
        View scrolling = (View) view.getParent();
        while (!scrolling.canScrollVertically(1) && !scrolling.canScrollVertically(-1)) {
            if (!(scrolling.getParent() instanceof View)) return; // nothing scrolls: the view stays where it is
            scrolling = (View) scrolling.getParent();
        }
        for (int drags = 0; drags < 20; drags++) {
            int[] at = new int[2], from = new int[2];
            view.getLocationInWindow(at);
            scrolling.getLocationInWindow(from);
            float x = from[0] + scrolling.getWidth() / 2f, y = from[1] + scrolling.getHeight() / 2f;
            float off = at[1] + view.getHeight() / 2f - y;
            if (Math.abs(off) < scrolling.getHeight() / 4f || !scrolling.canScrollVertically((int) Math.signum(off))) return;
            float to = y - Math.max(-scrolling.getHeight() / 3f, Math.min(scrolling.getHeight() / 3f, off));
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 100, MotionEvent.ACTION_MOVE, x, y + (to - y) * step / 10, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, x, to, 0));
            laidOut(view);
        }
    }

    /** The view's window, laid out again at its own size (a test that measured a list on a tall screen leaves it so). */
    private static View laidOut(View view) {
        View window = view.getRootView();
        window.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return window;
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
        // the test's requests answered first: an answer that came later would reach the next test's
        // looper, and its headers would sign in this test's user there. A test that never started
        // the server stand-in sent none, and reading the app's client would make it, for the whole
        // run, with the address the native settings give before the server stand-in sets its own
        if (System.getProperty("console.baseUrl") != null) {
            okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) net.ellazo.ApiServiceFactory.retrofit.callFactory()).dispatcher();
            for (int tries = 0; tries < 100 && requests.runningCallsCount() > 0; tries++) Thread.sleep(50);
        }
        Executors.newSingleThreadExecutor().submit(AppDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables).get();
        MainApplication.appContextRef = null;
        launched = null;
        AppDB.INSTANCE = null;
        app.auth.ConsoleAccountManager.instance = null;
        liveevent.EventBus.entries.clear();
        app.sync.SyncHelper.requestQueue = null;
        forgetActivities();
        // the local broadcasts' manager, which keeps the receivers of this test's activities (a
        // later test's push would reach them too)
        java.lang.reflect.Field local = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
    }

    /**
     * AppCompat's process-wide night mode and its list of live activities, which a new process
     * starts without: earlier tests' activities, never destroyed, would otherwise be recreated on
     * this test's looper when a night mode is set.
     */
    static void forgetActivities() {
        try {
            java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            java.lang.reflect.Field mode = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
            mode.setAccessible(true);
            mode.setInt(null, androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
