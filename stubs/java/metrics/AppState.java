/*
 * Stand-in for Firebase Performance's application process state (no version of the SDK is served
 * here): the state a metric was taken in.
 */
package metrics;

public enum AppState {
    UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
