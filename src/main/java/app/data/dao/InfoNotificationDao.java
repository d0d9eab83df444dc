package app.data.dao;

import app.error.NetworkError;

import java.util.List;

import androidx.lifecycle.LiveData;

/**
 * Saves one NetworkError as a keyed row, and reads them back: all (also as LiveData), or those with an ID
 * above a last seen one.
 */
public interface InfoNotificationDao {
	
	void save(NetworkError pending);

	List<NetworkError> getAll();

	List<NetworkError> getNewerThan(int lastId);

	LiveData<List<NetworkError>> observeAll();
}
