package com.zenlavio.console.adUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.page.linkRedirect.LinkRedirectPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.RatingCardBinding;
import app.sylevan.BaseTrickFragment;
import app.tabs.TabsFragment;
import consoleserver.ConsoleServer;
import ui.holder.AdHolder2;

/** An outside link in an ad's text, tapped in a list of tricks, opens through LinkRedirectPage when the start config says so (ad_ext_lnk). */
@RunWith(RobolectricTestRunner.class)
public class AdTextLinkTest {

    @After
    public void forget() throws Exception {
        // the start config set the process-wide switch; a new process starts without it
        config.Preferences.getInstance().adExternalLink = false;
        Host.forget();
    }

    @Test
    public void anOutsideLinkInAnAdsTextOpensTheRedirectPage() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        // the server's own list ad (network 2), first in the list, its text holding an outside link
        JsonObject details = new JsonObject();
        details.addProperty("tit", "Spring sale");
        String link = "https://shop.example/sale";
        details.addProperty("dsc", link + " - half price today");
        details.addProperty("lnk", "https://shop.example/");
        JsonObject ad = new JsonObject();
        ad.addProperty("net", 2);
        ad.addProperty("tkn", "own-list");
        ad.addProperty("pos", 0);
        ad.addProperty("loc", 1);
        ad.addProperty("ad_typ", 1);
        ad.addProperty("full_w", 0);
        ad.add("ad_ful_det", details);
        server.store.add("ads", "order_id", ad);

        // the drawer's tricks entry, the shown tab's list
        Host.tapDrawerEntry(main, 508);
        Host.waitFor(() -> main.getCurrentFragment() instanceof TabsFragment && shownList(main) != null
                && shownList(main).adapter.getItemCount() > 1);
        RecyclerView list = shownList(main).binding.list;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RatingCardBinding row = (RatingCardBinding) ((AdHolder2<?>) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(link + " - half price today", row.titleView.getText().toString());

        // the user's finger on the link's words, where the text's layout places them
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before the tap
        }
        Layout text = row.titleView.getLayout();
        int first = -1, last = -1;
        for (int px = 0; px <= row.titleView.getWidth(); px++) {
            if (text.getOffsetForHorizontal(0, px) < link.length()) {
                if (first < 0) first = px;
                last = px;
            }
        }
        float x = row.titleView.getLeft() + row.titleView.getTotalPaddingLeft() + (first + last) / 2f;
        float y = row.titleView.getTop() + row.titleView.getTotalPaddingTop() + (text.getLineTop(0) + text.getLineBottom(0)) / 2f;
        long now = SystemClock.uptimeMillis();
        row.getRoot().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.getRoot().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, LinkRedirectPage.class), started.getComponent());
        assertEquals(link, started.getStringExtra("link"));
    }

    /** The tricks list on the tabs screen's shown page. */
    static BaseTrickFragment shownList(MainActivity main) {
        TabsFragment tabs = (TabsFragment) main.getCurrentFragment();
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof BaseTrickFragment && page.isResumed() && page.getView() != null && page.getView().isShown()
                    && ((BaseTrickFragment) page).adapter != null) return (BaseTrickFragment) page;
        }
        return null;
    }
}
