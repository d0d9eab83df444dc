/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the user's consent to personalized ads. b() gives it, which this
 * stand-in keeps unknown; a is set once the consent dialog was shown in this process.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.GdprEnum;

public final class j_2 {

    public static boolean a;

    private static GdprEnum consent = GdprEnum.UNKNOWN_USER_CONSENT;

    private j_2() {
    }

    public static GdprEnum b() {
        return consent;
    }
}
