/*
 * Stand-in for a library internal that app.util.AppUtils copies under this name (its helpers that
 * nothing in the app calls): a plain holder with the members AppUtils names.
 */
package sysprops;

public final class SystemPropsHolder {
    public static int value;

    private SystemPropsHolder() {
    }
}
