package com.zenlavio.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The README's start command: Robolectric does the host's part. It brings up the manifest's
 * Application, starts the manifest's launcher activity (MAIN/LAUNCHER) as Android would, follows
 * the activities the app itself starts, runs the main looper, then prints the visible texts of the
 * screen and saves a PNG of it (the path in the system property "shot", target/start.png unless
 * given).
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
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        Activity activity = launch(app);
        if (activity == null) {
            ShadowLooper.idleMainLooper();
            return;
        }
        // Follow what the app starts on its own, as the host would.
        for (int hop = 0; hop < 5; hop++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        save(root, System.getProperty("shot", "target/start.png"));
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    static Activity launch(Application app) {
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
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    static void printTexts(View view) {
        if (!view.isShown()) return;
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
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + path);
    }
}
