/*
 * Declares clearing, bulk inserting and reading SocialItem entries, and reading one stored string
 * by id.
 */
package app.data.dao;

import app.billing.model.SocialItem;

import java.util.List;

public interface SocialAccountDao {
	
	void deleteAll();
	
	void insertAll(List<SocialItem> pendings);
	
	List<SocialItem> getAll();
	
	String getPicById(int socialId);
}
