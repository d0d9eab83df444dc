/*
 * Declares deleting, inserting and reading string values by integer id.
 */
package app.data.dao;

import app.error.TimeoutError;

public interface DbDataTrickDao {
    void deleteByIds(int... ids);

    void insert(TimeoutError object);

    String get(int id);
}
