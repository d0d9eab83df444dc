package app.data.dao;

import app.billing.model.ItemCount;

public interface GameEventLogDao {
    void clear();

    void insert(final ItemCount item);

    /**
     * increment only updates an existing row, so insert the row first.
     */
    void increment(final int code, final String name);

    /**
     * The game of the newest row, or 0 while the log is empty.
     */
    int getLastPackageGameId();
}
