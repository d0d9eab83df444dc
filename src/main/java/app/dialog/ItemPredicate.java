/*
 * Tests items by a property picked by kind: 0 reads a CheckableItem's checked flag, any other
 * value asks a TrickTextItem if it is an image; the static instances cover kinds 0 and 1.
 */
package app.dialog;

import app.billing.model.CheckableItem;

import com.zenlavio.console.object.TrickTextItem;

import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {
    public final static ItemPredicate CHECKED_FILTER;
    public final static ItemPredicate IMAGE_FILTER;
    static {
        CHECKED_FILTER = new ItemPredicate(0);
        IMAGE_FILTER = new ItemPredicate(1);
    }

    public final int kind;
    public ItemPredicate(int k) {
        this.kind = k;
    }

    @Override
    public final boolean test(Object item) {
        boolean result;
        switch(kind) {
            // Casts without checking, so an item of the other type throws ClassCastException.
            case 0: result = ((CheckableItem)item).checked;
            break;
            default: result = ((TrickTextItem)item).isImage();
        }
        return result;
    }
}
