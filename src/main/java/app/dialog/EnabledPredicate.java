/*
 * Predicate that passes a CheckableItem only when its checked flag is true; each argument must be
 * a CheckableItem.
 */
package app.dialog;

import app.billing.model.CheckableItem;

import java.util.function.Predicate;

public final class EnabledPredicate implements Predicate {
    public static final EnabledPredicate ENABLED_FILTER = new EnabledPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((CheckableItem) obj).checked;
    }
}
