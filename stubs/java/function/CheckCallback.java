/*
 * Stand-in for a coroutine-start internal that app.util2.AppHelper.startSafely copies under this
 * name (nothing in the app calls startSafely): the task runs at once on the calling thread.
 */
package function;

public interface CheckCallback {
}
