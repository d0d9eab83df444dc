/*
 * Declares clearing, bulk inserting and listing Console entries, once or as LiveData, plus a name
 * lookup by id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.zenlavio.console.object.Console;

import java.util.List;

public interface PlatformDao {
	
	void deleteAll();
	
	void insertAll( List<Console> platform );
	
	List<Console> getAll();
	
	String getNameById( int platformId );
	
	LiveData<List<Console>> getAllLiveData();
}
