/*
 * Menu entry read from Gson's single-letter keys and served as an IconItem whose icon is a media
 * URL built from the stored path.
 */
package app.billing.model;

import app.model3.IconItem;

import com.google.gson.annotations.SerializedName;

import ir.tapsell.plus.AppHelpers;

public class MenuItem2 implements IconItem {
    @SerializedName("i")
    private int id;

    @SerializedName("l")
    private String label;

    @SerializedName("p")
    private String path;

    @SerializedName("c")
    public int count;

    /**
     * Gson can build the object through this no-argument constructor and then fill the fields from
     * JSON.
     */
    public MenuItem2() {
    }

    public MenuItem2(int id, String label, String path, int count) {
        this.path = path;
        this.label = label;
        this.id = id;
        this.count = count;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public int getCount() {
        return id;
    }

    /**
     * Rank is read from the id field; no separate rank is stored.
     */
    public int getRank() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @Override
    public Object getIcon() {
        return AppHelpers.mediaUrl(path);
    }
}
