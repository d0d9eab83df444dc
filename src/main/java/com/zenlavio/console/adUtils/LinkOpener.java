package com.zenlavio.console.adUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.deeplink.DeepLinkHandler;
import config.Preferences;
import app.util.DimensionUtil;
import com.zenlavio.console.page.linkRedirect.LinkRedirectPage;

import java.util.regex.Pattern;

public class LinkOpener {

    /**
     * Opens clicked item (link).
     *
     * @param context context.
     * @param link    link.
     * @param inApp   if <code>true</code> open link in-app, else open via external browser.
     */
    public static void openLink(Context context, String link, boolean inApp) {
        if (context == null) {
            return;
        }
        // Redirect handling applies only when enabled and the link does not start with http or
        // https followed by appsite.example. The link must be non-null for the matcher.
        if (Preferences.getInstance().adExternalLink && !Pattern.compile("^https?://appsite\\.example").matcher(link).find()) {
            if (inApp) {
                // open via redirect page
                Intent intent = new Intent(context, LinkRedirectPage.class);
                intent.putExtra("link", link);
                // Needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // open via external browser
                DimensionUtil.openLink(context, link);
            }
        } else {
            // open link
            Uri uri = Uri.parse(link);
            DeepLinkHandler deepLinkManager = new DeepLinkHandler();
            boolean success = deepLinkManager.handleUri(context, uri, false, null);
            // Links the deep link handler rejects fall back to the external browser.
            if (!success) {
                DimensionUtil.openLink(context, link);
            }
        }
    }
}
