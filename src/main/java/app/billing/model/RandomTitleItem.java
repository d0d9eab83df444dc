/*
 * Mutable IconItem holding an icon, a text and an id; getCount returns the id.
 */
package app.billing.model;

import android.content.Context;

import app.model3.IconItem;

import java.util.Random;

public class RandomTitleItem implements IconItem {
    public int icon;
    public String text;
    public int id;

    public RandomTitleItem(int icon, String text, int id) {
        this.icon = icon;
        this.text = text;
        this.id = id;
    }

    public static RandomTitleItem createRandom(Context context) {
        // Reads the text through the given Context and draws the id from a new Random. Any int can
        // result, including negatives and the same id on two calls.
        return new RandomTitleItem(2131230825, context.getString(2131820598), (new Random()).nextInt());
    }

    @Override
    public String getName() {
        return this.text;
    }

    @Override
    public int getCount() {
        return this.id;
    }

    @Override
    public Object getIcon() {
        return this.icon;
    }
}
