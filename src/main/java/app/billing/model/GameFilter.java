package app.billing.model;

import com.zenlavio.console.object.SortOrFilterByObject;

/**
 * The games list's filter choice under the name the list binding and its listener use.
 */
public class GameFilter extends SortOrFilterByObject {
    public GameFilter(int id, int icon, String name) {
        super(id, icon, name);
    }
}
