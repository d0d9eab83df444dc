package app.data.dao;

import app.error.NetworkError;

/**
 * Saves one NetworkError as a keyed row.
 */
public interface InfoNotificationDao {
	
	void save(NetworkError pending);
}
