/*
 * Declares saving an AuthError row and reading its stored value by id.
 */
package app.data.dao;

import app.error.AuthError;

public interface MessageDataDao {
	
	void save(AuthError pending);
	
	String get(int id);
}
