/*
 * Starts an asynchronous database query for a key by wrapping it in an IndexedAction, with 8 as
 * the second argument, and reports through the given callback.
 */
package app.dispatch;

import app.data.DbRunner;

public class QueryLauncher {
    public static int successCount;
    public static int pendingCount;
    public static int failureCount;

    public static void queryAsync(int key, DbRunner.ResultCallback<Integer> callback) {
        DbRunner.queryAsync(new IndexedAction(key, 8), callback);
    }
}
