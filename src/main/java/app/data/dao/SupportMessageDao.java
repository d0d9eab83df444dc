/*
 * Declares saving Message batches, reading them as lists, as LiveData, as an unread flag or as the
 * latest id, and clearing them all.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.billing.model.Message;

import java.util.List;

public interface SupportMessageDao {
	
	/* CREATE */
	
	long[] insertAll(List<Message> messages);
	
	/* READ */
	
	LiveData<List<Message>> getAllLiveData();
	
	LiveData<Boolean> hasUnreadSupport();
	
	Integer getLatestId();
	
	List<Message> getPageAfter(int id);
	
	/* DELETE */
	
	void deleteAll();
}
