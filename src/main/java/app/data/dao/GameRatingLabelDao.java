/*
 * Contract for storing, listing, clearing and looking up game rating labels.
 */
package app.data.dao;

import app.billing.model.RatingItem;

import java.util.List;

public interface GameRatingLabelDao {
    void clear();
    void insertAll(List<RatingItem> data);
    List<RatingItem> getAll();
    String getLabelById(int id);
}
