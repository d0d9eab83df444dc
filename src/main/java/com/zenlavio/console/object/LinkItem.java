/*
 * Holds one link entry: its kind, title, optional icon resource and position. The nested enum
 * gives each kind a short link code and an analytics label, and USER and USER_SELF share the code
 * "u", differing only in label.
 */
package com.zenlavio.console.object;

import android.view.View;

public class LinkItem {
    public final LinkType type;
    public final String title;
    public final Integer iconResId;
    public final int position;
    /**
     * The constructor does not set this field and it is not final, so it stays null until a caller
     * assigns a listener.
     */
    public View.OnClickListener clickListener;

    public LinkItem(LinkType type, String title, Integer iconResId, int position) {
        this.type = type;
        this.position = position;
        this.title = title;
        this.iconResId = iconResId;
    }

    public enum LinkType {
        USER("u", "User"), USER_SELF("u", "UserSelf"),
        TRICK("t", "Trick"), WALLPAPER("wp", "Wallpaper"),
        GAME_INFO("gi", "GameInfo");

        public final String link;
        private final String analytics;

        LinkType(String link, String analytics) {
            this.link = link;
            this.analytics = analytics;
        }

        public String getAnalytics() {
            return analytics;
        }
    }
}
