/*
 * Pairs a key and a link item with a logo action; the constructor sets the action to CHANGE
 * whatever init is, and callers may reassign it.
 */
package com.zenlavio.console.object;

public class LogoUpdate {
    public enum LogoAction {
        CHANGE, INIT, REFRESH_LOGO
    }

    public final String key;
    public final LinkItem item;
    public LogoAction action;

    public LogoUpdate(String key, boolean init, LinkItem item) {
        this.key = key;
        this.item = item;
        action = LogoAction.CHANGE;
    }
}
