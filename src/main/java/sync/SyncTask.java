package sync;

import app.database.EntityInsertionAdapter;

/**
 * A batch write of synced rows: dao inserts them (ActivityCallback kind 25 runs it inside a
 * guarded section).
 */
public final class SyncTask {
    public final EntityInsertionAdapter dao;

    public SyncTask(EntityInsertionAdapter dao) {
        this.dao = dao;
    }
}
