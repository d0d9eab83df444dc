/*
 * Declares clearing, bulk inserting and reading all TrickOption entries.
 */
package app.data.dao;

import app.model2.TrickOption;

import java.util.List;

public interface PendingItemDao {
	
	void deleteAll();
	
	void insertAll(List<TrickOption> pendings);
	
	List<TrickOption> getAll();
}
