package mapper;

import androidx.arch.core.util.Function;

import com.zenlavio.console.activity.main.MainViewModel2;

/**
 * Picks the product list stream out of the main screen's state, for MainViewModel's switchMap.
 */
public final class ItemListMapper implements Function {
    public static final ItemListMapper TO_ITEMS = new ItemListMapper();

    @Override
    public Object apply(Object state) {
        return ((MainViewModel2) state).notificationList;
    }
}
