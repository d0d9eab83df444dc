/*
 * Declares clearing, bulk inserting, reading and counting IntStringPair records.
 */
package app.data.dao;

import app.billing.model.IntStringPair;

import java.util.List;

public interface GameRecordDao {

    void clear();

    void insert(final List<IntStringPair> items);

    List<IntStringPair> getAll();

    int count();
}
