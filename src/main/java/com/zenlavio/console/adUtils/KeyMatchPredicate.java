/*
 * Tests an AdItem or a ToggleState against one int value, and mode picks the field: 0 compares the
 * location, 1 the orderId, and any other mode the ToggleState callback id.
 */
package com.zenlavio.console.adUtils;

import app.ads.AdItem;
import app.config.ToggleState;

import java.util.function.Predicate;

public final class KeyMatchPredicate implements Predicate {
    public final int mode;
    public final int value;

    /**
     * The compared value comes first and the mode second, so new KeyMatchPredicate(7, 1) matches
     * items whose orderId is 7.
     */
    public KeyMatchPredicate(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }

    @Override
    public final boolean test(Object obj) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                int i = this.value;
                return ((AdItem) obj).getLocation() == i;
            case 1:
                int i2 = this.value;
                return ((AdItem) obj).orderId == i2;
            default:
                int i3 = this.value;
                if (((ToggleState) obj).callback.id == i3) {
                    z = true;
                }
                return z;
        }
    }
}
