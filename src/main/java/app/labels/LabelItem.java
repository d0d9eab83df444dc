/*
 * Pairs a code with text read from a string resource; toString returns that text for list display.
 */
package app.labels;

import android.content.Context;

/**
 * Item in label list
 */
public class LabelItem {

    public final int code;
    public final String label;

    public LabelItem(Context context, int code, int text) {
        this.code = code;
        this.label = context.getString(text);
    }

    @Override
    public String toString() {
        return label;
    }
}
