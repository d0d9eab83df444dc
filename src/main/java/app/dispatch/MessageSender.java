/*
 * Hands a TimeoutError built from the event and message to DbRunner.executeAsync, wrapped in a
 * WrappedCallback.
 */
package app.dispatch;

import app.data.DbRunner;
import app.dispatch2.WrappedCallback;
import app.error.TimeoutError;

public class MessageSender {
    public static void sendMessage(int ev, String msg) {
        TimeoutError action = new TimeoutError(ev, msg);
        DbRunner.executeAsync(new WrappedCallback(action));
    }
}
