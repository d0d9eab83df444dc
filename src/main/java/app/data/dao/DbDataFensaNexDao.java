/*
 * Declares reads, live observation and inserts of string values keyed by integer id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.error.ParseError;

public interface DbDataFensaNexDao {
    LiveData<String> observe(int id);

    void insert(ParseError object);

    String get(int id);
}
