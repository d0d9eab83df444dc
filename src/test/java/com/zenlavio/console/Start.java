package com.zenlavio.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.prefs.PrefWriter;

/**
 * The README's start command: Robolectric does the host's part. It brings up the manifest's
 * Application, starts the manifest's launcher activity (MAIN/LAUNCHER) as Android would, follows
 * the activities the app itself starts, runs the services it starts, runs the main looper, then
 * prints the visible texts of the screen and saves a PNG of it (the path in the system property
 * "shot", target/start.png unless given). The main looper's clock runs as a device's would, for the seconds in the system property
 * "seconds" (6 unless given): the splash's two seconds pass and the server's answers come. With
 * -DintroDone=true the intro counts as done, as for a user who went through it before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void start() throws Exception {
        consoleserver.ConsoleServer.start();
        Host.setUp();
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("introDone")) PrefWriter.putBoolean(app, "need_intro", false);
        System.out.println("started: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        ActivityController<? extends Activity> controller = launch(app);
        if (controller == null) {
            ShadowLooper.idleMainLooper();
            return;
        }
        // The main looper's clock runs with the wall clock, as on a device (answers come on
        // OkHttp's threads); an activity the app starts comes to the front, as the host would do.
        long ticks = Long.getLong("seconds", 6) * 20;
        java.util.Map<android.content.ComponentName, ServiceController<? extends Service>> services = new java.util.HashMap<>();
        for (long tick = 0; tick < ticks; tick++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // a service the app starts is created once and given each start command; one it stops is
            // destroyed (Robolectric lists bound services here too: the implicit billing intent,
            // which Host binds, as Android starts no implicit service intent)
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                ServiceController<? extends Service> started = services.get(service.getComponent());
                if (started == null) started = Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create();
                services.put(service.getComponent(), started.startCommand(0, (int) tick));
            }
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (stopped != null && services.containsKey(stopped.getComponent())) services.remove(stopped.getComponent()).destroy();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next != null) {
                controller.pause().stop();
                controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            }
        }
        Activity activity = controller.get();
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        save(root, System.getProperty("shot", "target/start.png"));
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    static ActivityController<? extends Activity> launch(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app.getPackageName(), info.activityInfo.name);
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher " + info.activityInfo.name + " is not in the build yet (README: Left out)");
            return null;
        }
        return Robolectric.buildActivity(launcher, main).setup();
    }

    static void printTexts(View view) {
        // only what is on the screen (a pager's neighbouring pages are laid out beside it)
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    static void save(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // A device draws a frame every 16 ms, each at its own drawing time: the animations that
        // start at the first frame drawn (the lists' rows fading in, a pager's or a drawer's
        // scroll) run to their end.
        for (int frame = 0; frame <= 60; frame++) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
            if (frame < 60) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + path);
    }
}
