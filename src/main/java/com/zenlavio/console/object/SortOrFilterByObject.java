package com.zenlavio.console.object;

import app.model3.IconItem;

/**
 * One sort or filter choice of the games list (its id, icon and label); the screens hold arrays of
 * them and show them in a list dialog.
 */
public class SortOrFilterByObject implements IconItem {
    public final int id;
    public final int icon;
    public final String name;

    public SortOrFilterByObject(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public Object getIcon() {
        return icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getCount() {
        return id;
    }
}
