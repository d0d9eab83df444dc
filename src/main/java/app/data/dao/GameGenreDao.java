/*
 * Declares clearing, bulk inserting and reading MenuItem2 rows, either all of them or by id.
 */
package app.data.dao;

import app.billing.model.MenuItem2;

import java.util.List;

public interface GameGenreDao {
    void clear();

    void insert(List<MenuItem2> items);

    List<MenuItem2> getAll();

    List<MenuItem2> getByIds(List<Integer> ids);
}
