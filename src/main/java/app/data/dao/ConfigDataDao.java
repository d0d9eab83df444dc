/*
 * Declares saving ServerError rows and reading their stored values and statuses by id.
 */
package app.data.dao;

import app.error.ServerError;

public interface ConfigDataDao {
	
	void save(ServerError pending);
	
	long saveAndGetId(ServerError pending);
	
	String get(int id);
	
	int getStatusById(int id);
}
