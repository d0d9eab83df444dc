/*
 * Builds store menu items for this app's package, either to open its store page or, with the rate
 * flag, a rating variant of the link. Each StoreLinkEntry factory fills an AppMenuItem with the
 * store app's package, an intent action, an in-app URI and a web URL. The constructor then keeps
 * that item or swaps in a GrayscaleMenuItem with a message. getStoreLinks builds the four entries
 * and flattens them through toLinkArray, while findInstalledStore is a separate lookup over link
 * and rating data.
 */
package store.links;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zenlavio.console.helper.ObjectUtils;

import app.billing.model.LinkInfo;
import app.billing.model.RatingItem;

import text.StringFormat;

import java.util.Arrays;
import java.util.List;

import app.menu2.AppMenuItem;
import app.menu2.GrayscaleMenuItem;
import app.menu2.MenuItem2;

public class StoreLinks {

    public interface StoreLinkCallback {
    }

    /**
     * link is set once by the constructor, either to the AppMenuItem itself or to a
     * GrayscaleMenuItem that explains why the link can't be used.
     */
    public static class StoreLinkEntry {
        public MenuItem2 link;

        public static StoreLinkEntry createCafebazaar(Context context, String packageName, boolean rate, String[] storeNames) {
            // Rating changes only the intent action to EDIT; both URIs stay as they are for
            // viewing.
            String action = rate ? "android.intent.action.EDIT" : "android.intent.action.VIEW";
            return new StoreLinkEntry(context, "cafebazaar", storeNames, new AppMenuItem("Cafebazaar", 2131230893, "com.farsitel.bazaar", action, StringFormat.concat("bazaar://details?id=", packageName), StringFormat.concat("https://cafebazaar.ir/app/", packageName)), packageName);
        }

        public static StoreLinkEntry createGooglePlay(Context context, String packageName, String[] storeNames) {
            return new StoreLinkEntry(context, "googleplay", storeNames, new AppMenuItem("GooglePlay", 2131231008, "com.android.vending", "android.intent.action.VIEW", StringFormat.concat("market://details?id=", packageName), StringFormat.concat("https://play.google.com/store/apps/details?id=", packageName)), packageName);
        }

        public static StoreLinkEntry createIranapps(Context context, String packageName, boolean rate, String[] storeNames) {
            String uri = StringFormat.concat("iranapps://app/", packageName);
            if (rate) {
                // Only the in-app URI gets the rating query, so for package a.b the URI
                // .../app/a.b becomes .../app/a.b?a=comment&r=5.
                uri = StringFormat.concat(uri, "?a=comment&r=5");
            }
            return new StoreLinkEntry(context, "iranapps", storeNames, new AppMenuItem("Iranapps", 2131231037, "ir.tgbs.android.iranapp", "android.intent.action.VIEW", uri, StringFormat.concat("https://iranapps.ir/app/", packageName)), packageName);
        }

        public static StoreLinkEntry createMyket(Context context, String packageName, boolean rate, String[] storeNames) {
            StringBuilder sb = new StringBuilder();
            // Rating picks the comment path instead of details; the web URL is the same either
            // way.
            sb.append(rate ? "myket://comment?id=" : "myket://details?id=");
            sb.append(packageName);
            return new StoreLinkEntry(context, "myket", storeNames, new AppMenuItem("Myket", 2131231071, "ir.mservices.market", "android.intent.action.VIEW", sb.toString(), StringFormat.concat("https://myket.ir/app/", packageName)), packageName);
        }

        // Falls back to a disabled item when the link can't be used.
        public StoreLinkEntry(Context context, String storeKey, String[] storeNames, AppMenuItem appMenuItem, String packageName) {
            boolean contains = Arrays.asList(storeNames).contains(storeKey);
            // This test comes before the storeNames result, so an empty or null package name wins,
            // and its message is formatted from the item's title.
            if (TextUtils.isEmpty(packageName)) {
                GrayscaleMenuItem grayscaleMenuItem = new GrayscaleMenuItem(appMenuItem.title, appMenuItem.icon, context.getString(2131820883, new Object[]{appMenuItem.title}));
                this.link = grayscaleMenuItem;
            } else if (!contains) {
                GrayscaleMenuItem grayscaleMenuItem2 = new GrayscaleMenuItem(appMenuItem.title, appMenuItem.icon, context.getString(2131820768, new Object[]{context.getString(2131820891)}));
                this.link = grayscaleMenuItem2;
            } else {
                boolean installed = true;
                try {
                    // Flags 0 is enough to test presence; NameNotFoundException means the store
                    // app is not installed.
                    context.getPackageManager().getPackageInfo(appMenuItem.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (!installed) {
                    this.link = new GrayscaleMenuItem(appMenuItem.title, appMenuItem.icon, context.getString(2131820892));
                } else {
                    this.link = appMenuItem;
                }
            }
        }
    }

    /**
     * Returns the caption of the first LinkInfo, in list order, that is paired with a RatingItem
     * whose label contains any store name, ignoring case. The pairing compares link id and index
     * with ObjectUtils.equalsSafe. For example, names {"abc"} and the label "ABC Store" match.
     * Returns null when nothing matches.
     */
    public static String findInstalledStore(String[] storeNames, List<LinkInfo> links, List<RatingItem> ratingItems) {
        for (LinkInfo linkInfo : links) {
            for (RatingItem ratingItem : ratingItems) {
                String lowerCase = ratingItem.getLabel().toLowerCase();
                if (ObjectUtils.equalsSafe(linkInfo.getLinkId(), ratingItem.getIndex())) {
                    for (String storeName : storeNames) {
                        if (lowerCase.contains(storeName.toLowerCase())) {
                            return linkInfo.getLinkCaption();
                        }
                    }
                }
            }
        }
        return null;
    }

    public static MenuItem2[] getStoreLinks(Context context, boolean rate) {
        // Every factory key is listed, so the storeNames check always passes here. An entry is
        // greyed only for an empty package name or a missing store app.
        String[] storeNames = {"googleplay", "cafebazaar", "myket", "iranapps"};
        String packageName = context.getPackageName();
        return toLinkArray(new StoreLinkEntry[]{StoreLinkEntry.createGooglePlay(context, packageName, storeNames), StoreLinkEntry.createCafebazaar(context, packageName, rate, storeNames), StoreLinkEntry.createMyket(context, packageName, rate, storeNames), StoreLinkEntry.createIranapps(context, packageName, rate, storeNames)});
    }

    /**
     * Copies each entry's link into an array of the same length and order.
     */
    public static MenuItem2[] toLinkArray(StoreLinkEntry[] storeLinkEntries) {
        MenuItem2[] menuItems = new MenuItem2[storeLinkEntries.length];
        for (int i = 0; i < storeLinkEntries.length; i++) {
            menuItems[i] = storeLinkEntries[i].link;
        }
        return menuItems;
    }
}
