/*
 * Fills in user data in two ways. As a list callback it stamps every loaded trick with the given
 * user's id and username. As a database query it looks up a label for each social link, drops
 * links that have none, then sorts the remaining links.
 */
package app.sylevan;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.User;

import app.data.DbRunner;
import app.billing.model.SocialItem;
import app.paging.PagedListSource;

import java.util.Collections;
import java.util.List;

public final class TrickNameRefresher implements PagedListSource.ListCallback, DbRunner.DbQuery {

    public final User user;

    public TrickNameRefresher(User user, int dummy) {
        this.user = user;
    }

    @Override
    public final void onItems(List items) {
        User user = this.user;
        for (Object item : items) {
            Trick trick = (Trick) item;
            trick.setUserId(user.getUserId());
            trick.setUsername(user.getUsername());
        }
    }

    @Override
    public final Object query(AppDB db) {
        User user = this.user;
        // size() is re-read on each pass, and i steps back after a removal so the shifted element
        // is checked. For example, removing index 2 of 5 sets i to 1, then the loop checks index 2
        // again with size 4.
        for (int i = 0; i < user.getSocialLinks().size(); i++) {
            SocialItem s = (SocialItem) user.getSocialLinks().get(i);
            String data = db.getInfoNotifGenericDao().getLabelById(s.getId());
            if (data != null)
                s.setPreview(data);
            else
                user.getSocialLinks().remove(i--);
        }
        // Sorting uses SocialItem's natural ordering; the result lives in the user's list, so the
        // query returns null.
        Collections.sort(user.getSocialLinks());
        return null;
    }
}
