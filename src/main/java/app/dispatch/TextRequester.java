package app.dispatch;

import app.data.DbRunner;

public class TextRequester {

    public static void requestText(int id, DbRunner.ResultCallback<String> callback) {
        // Kind 0 runs getDataInfoNotifDao().getNameById(id), and the callback receives the outcome.
        IndexedAction task = new IndexedAction(id, 0);
        DbRunner.queryAsync(task, callback);
    }
}
