/*
 * Stand-in for a coroutine-start internal that app.util2.AppHelper.startSafely copies under this
 * name (nothing in the app calls startSafely): the task runs at once on the calling thread.
 */
package toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    /** The failure a callback is handed. */
    public static Object errorMessage(Throwable error) {
        return error;
    }
}
