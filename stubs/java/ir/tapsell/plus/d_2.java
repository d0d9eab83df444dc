/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: b is set once the SDK is initialized; before that, requests wait
 * in a task instead of being checked and started.
 */
package ir.tapsell.plus;

public final class d_2 {

    public static volatile boolean b;

    private d_2() {
    }
}
