/*
 * Singleton predicate that accepts only AdItem objects whose type is 2; an argument of any other
 * type fails the cast.
 */
package app.main;

import app.ads.AdItem;

import java.util.function.Predicate;

public final class ItemFilter implements Predicate {
    public static final ItemFilter INSTANCE = new ItemFilter();

    @Override
    public final boolean test(Object arg) {
        AdItem adItem = (AdItem) arg;
        int i = TrickFragment.DEFAULT_ID;
        int type = adItem.getType();
        return type == 2;
    }
}
