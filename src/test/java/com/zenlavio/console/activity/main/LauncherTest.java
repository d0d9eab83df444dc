package com.zenlavio.console.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.intro.IntroActivityPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import consoleserver.ConsoleServer;
import prefs.PreferenceHelper;

/**
 * The manifest's launcher is MainActivity. On a fresh install it opens the intro for its result;
 * the user reads its pages, picks a language, taps Next to the last page and Finish, and MainActivity
 * comes back as the home screen under one bar, its toolbar, whose button shows the drawer's rows;
 * returning to it again and again and backing out of the app don't crash.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void freshInstallGoesThroughTheIntroToTheHomeScreen() throws Exception {
        ConsoleServer.start();
        Host.setUp();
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
        ActivityController<IntroActivityPage> introController = Robolectric.buildActivity(IntroActivityPage.class, intro).setup();

        // the language choice: Persian, and the intro comes back in it
        click(find(introController.get().getWindow().getDecorView(), "فارسی"));
        assertEquals("fa", PreferenceHelper.getString(app, "interface_language", null));
        IntroActivityPage page = introController.get();
        ViewPager pager = page.findViewById(R.id.viewPager);

        // Next through the four pages: each shows its own text and its picture
        Set<String> titles = new HashSet<>();
        for (int index = 1; index <= 4; index++) {
            click(page.findViewById(R.id.stack_item_1));
            assertEquals(index, pager.getCurrentItem());
            View shown = pageOnScreen(pager);
            ImageView picture = shown.findViewById(R.id.stack_item_2);
            assertTrue(Host.waitFor(() -> picture.getDrawable() != null));
            assertTrue(picture.isShown() && picture.getWidth() > 0);
            String title = ((TextView) shown.findViewById(R.id.stack_item_1)).getText().toString();
            assertFalse(title, title.isEmpty() || title.startsWith("res/"));
            titles.add(title);
        }
        assertEquals(4, titles.size());
        assertFalse(page.findViewById(R.id.stack_item_1).isShown());
        click(page.findViewById(R.id.stack_item_2)); // Finish
        assertTrue(page.isFinishing());
        assertFalse(PreferenceHelper.getBoolean(app, "need_intro", true));

        // its result recreates MainActivity, which now shows the home screen
        shadowOf(first).receiveResult(intro, shadowOf(page).getResultCode(), null);
        assertTrue(Host.waitFor(() -> controller.get().getCurrentFragment() != null));
        MainActivity home = controller.get();
        assertNotSame(first, home);
        assertEquals("nav_home", home.getCurrentFragment().getTag());

        // one bar: the screen's toolbar is the action bar, holding the title, and the window has none of its own
        assertSame(home.binding.toolbar, home.getSupportActionBar().getCustomView().getParent());
        // the drawer, opened by a finger on the toolbar's button, shows its rows
        for (int i = 0; i < home.binding.toolbar.getChildCount(); i++) {
            if (home.binding.toolbar.getChildAt(i) instanceof ImageButton) Host.tap(home.binding.toolbar.getChildAt(i));
        }
        Host.settle();
        RecyclerView drawer = home.binding.recyclerView;
        // (the panel slides in as frames are drawn, which Robolectric doesn't draw: its layout is read)
        assertTrue(drawer.getHeight() > 200 && drawer.getChildCount() >= 3);
        for (int i = 0; i < drawer.getChildCount(); i++) assertTrue(drawer.getChildAt(i).getHeight() > 0);

        // the seventh return checks Play services; then Back leaves the app
        for (int resume = 0; resume < 7; resume++) controller.pause().resume();
        Host.settle();
        for (int back = 0; back < 2 && !home.isFinishing(); back++) {
            home.onBackPressed(); // the drawer closes first, if it is open
            Host.settle();
        }
        assertTrue(home.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void anErrorIsShownAfterTheAppCameBack() throws Exception {
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        Host.homeAndBack();
        // an answer of the server's that fails with its own message, as a request hands it on
        app.billing.model.BaseResponse failed = new com.google.gson.Gson().fromJson("{\"dres\":100,\"dcustres\":\"Try again later.\"}", app.billing.model.BaseResponse.class);
        net.ellazo.ApiUtils.showErrorDialog(retrofit2.Response.success(failed), 13, androidx.lifecycle.e_2.randomValue);
        assertTrue(Host.waitFor(() -> "Try again later.".contentEquals(main.binding.toolbarState.label.getText())));
    }

    private static void click(View view) throws InterruptedException {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        Host.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The page the pager shows once its scroll ends. */
    private static View pageOnScreen(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        return null;
    }
}
