/*
 * Shares links as plain text through the system chooser. When the application's analytics object
 * is non-null, it also logs a "share" event whose content_type and item_id describe what was
 * shared. Both shareItem and shareConsole call shareText first, so the chooser opens even when
 * analytics is null.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.LinkItem;

import ir.tapsell.plus.AppHelpers;

public class ShareHelper {

    public static void shareItem(Activity activity, LinkItem linkItem) {
        shareText(activity, "https://share.example/d?" + linkItem.type.link + "=" + linkItem.position);

        if (MainApplication.analytics == null) {
            return;
        }
        LinkItem.LinkType type = linkItem.type;
        String title = linkItem.title;
        int position = linkItem.position;
        Bundle bundle = new Bundle();
        String kind = type.getAnalytics();
        bundle.putString("content_type", AppHelpers.paramValue(kind));
        // A null title gives an empty id. Otherwise the position is appended straight to the
        // title, so "Foo" with position 3 becomes "Foo3".
        String id = title != null ? title + position : "";
        bundle.putString("item_id", AppHelpers.paramValue(id));
        MainApplication.analytics.logEvent("share", bundle);
    }

    public static void shareConsole(Activity activity) {
        // The resource string is joined to the URL with no separator, so any spacing must come
        // from the resource itself.
        shareText(activity, activity.getString(2131820710) + "https://share.example/sh/apin");

        if (MainApplication.analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Console");
        bundle.putString("item_id", "Console");
        MainApplication.analytics.logEvent("share", bundle);
    }

    public static void shareText(Activity activity, String link) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser title is the resource string followed by ": ".
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(2131821207) + ": "));
    }
}
