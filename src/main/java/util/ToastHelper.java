package util;

import java.util.UUID;

/**
 * Small helpers of the app's screens.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** A new random id, unique to one in-memory item. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
