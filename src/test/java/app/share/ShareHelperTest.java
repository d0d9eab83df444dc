package app.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.LinkItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    private static Intent sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(com.zenlavio.console.R.string.share) + ": ",
                chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    @Test
    public void sharingTheAppAndAnItemOpensTheChooserAndLogsTheShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> events = MainApplication.analytics.events;
        int before = events.size();

        ShareHelper.shareConsole(activity);
        assertEquals(activity.getString(com.zenlavio.console.R.string.share_console_text)
                + "https://share.example/sh/apin", sharedText(activity).getStringExtra(Intent.EXTRA_TEXT));
        Object[] event = events.get(before);
        assertEquals("share", event[0]);
        assertEquals("Console", ((Bundle) event[1]).getString("content_type"));

        // an item's link carries its type's key and its position; the event names its kind
        ShareHelper.shareItem(activity, new LinkItem(LinkItem.LinkType.TRICK, "Jump", null, 7));
        assertEquals("https://share.example/d?t=7", sharedText(activity).getStringExtra(Intent.EXTRA_TEXT));
        Bundle params = (Bundle) events.get(before + 1)[1];
        assertEquals("Trick", params.getString("content_type"));
        assertEquals("Jump7", params.getString("item_id"));
        assertEquals(before + 2, events.size());
    }
}
