/*
 * Runs database work against AppDB.getInstance, either inline or as AsyncTasks on one shared
 * single-thread executor. Queued queries and actions therefore run one at a time, in submission
 * order. Each entry point returns early when the application context is null. queryAsync reports
 * through a callback on the main thread, executeAsync gives no result, and queryNow blocks its
 * caller.
 */
package app.data;

import android.content.Context;
import android.os.AsyncTask;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;


import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DbRunner {

    /**
     * Shared by every QueryTask, so one slow query delays all later ones.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    // Stands for MultiActionHandler.KIND_1, which queryAsync passed as the listener; the listener
    // is only checked for null.
    static final QueryTask.QueryListener QUERY_LISTENER = new QueryTask.QueryListener() {};

    public static <T> void queryAsync(DbQuery<T> query, ResultCallback<T> callback) {

        Context ctx = MainApplication.getAppContext();

        if(ctx == null) {
            // Without a context, the callback runs at once on the calling thread with failure and
            // a null result.
            callback.onResult(false, null);
            return;
        }

        QueryTask<T> queryTask = new QueryTask<>(AppDB.getInstance(MainApplication.getAppContext()), query, callback, QUERY_LISTENER);

        queryTask.executeOnExecutor(executor);
    }

    public static void executeAsync(DbAction action) {

        Context ctx = MainApplication.getAppContext();

        // The action is dropped silently when there is no context.
        if(ctx == null) { return; }

        QueryTask<?> queryTask = new QueryTask<Object>(AppDB.getInstance(MainApplication.getAppContext()), db -> {
            // MultiCallback's DbAction kind, written here: the action runs and there is no result.
            action.apply2(db);
            return null;
        }, null, null);

        queryTask.executeOnExecutor(executor);
    }

    public static <T> T queryNow(DbQuery<T> query) {

        Context ctx = MainApplication.getAppContext();

        if(ctx == null) {
            return null;
        }

        // Runs on the calling thread and blocks until the query finishes.
        return query.query(AppDB.getInstance(MainApplication.getAppContext()));
    }


    // Internals

    public static class QueryTask<T> extends AsyncTask<Void, Void, T> {

        public final AppDB database;
        public final DbQuery<T> query;
        public final ResultCallback<T> callback;
        public final QueryListener listener;

        public QueryTask(AppDB database, DbQuery<T> query, ResultCallback<T> callback, QueryListener listener) {
            this.database = database;
            this.query = query;
            this.callback = callback;
            this.listener = listener;
        }

        @Override
        public T doInBackground(Void... voids) {
            // Runs on the executor's thread, off the main thread.
            T value = query.query(database);
            if(listener != null) {
                // the listener has no callback; only its type is checked here
                Executor taskExecutor = DbRunner.executor;
            }
            return value;
        }

        @Override
        public void onPostExecute(T result) {
            super.onPostExecute(result);

            if(callback != null) {
                // Success is taken from the result: a query that returns null reports failure even
                // if it ran without error.
                callback.onResult(result != null, result);
            }

        }

        public interface QueryListener {
        }
    }

    public interface DbQuery<T> {
        T query(AppDB db);
    }

    public interface DbAction {
        void apply2(AppDB db);
    }

    public interface ResultCallback<T> {
        void onResult(boolean success, T result);
    }
}
