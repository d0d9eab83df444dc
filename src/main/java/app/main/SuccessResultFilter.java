/*
 * Accepts only ad items of type 0; MainScreenCallbacks uses the single instance to pick the first
 * ad to inflate.
 */
package app.main;

import java.util.function.Predicate;

import app.ads.AdItem;

public final class SuccessResultFilter implements Predicate {
    public static final SuccessResultFilter INSTANCE = new SuccessResultFilter();

    @Override
    public final boolean test(Object obj) {
        AdItem adItem = (AdItem)obj;
        int i = TrickFragment.DEFAULT_ID;
        return adItem.getType() == 0;
    }
}
