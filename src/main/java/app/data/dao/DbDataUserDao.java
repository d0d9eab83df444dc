/*
 * Declares live and one-off reads of string values by integer id, plus inserts.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.error.ValidationError;

public interface DbDataUserDao {

    LiveData<String> observe(int id);

    void insert(ValidationError object);

    LiveData<ValidationError[]> observeByIds(int[] ids);

    String get(int id);
}
