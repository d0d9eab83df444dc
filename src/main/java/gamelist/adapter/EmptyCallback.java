package gamelist.adapter;

import app.paging.PagedListSource;
import app.state.MenuItemSpec;

/**
 * The load state of a list that shows nothing in place of its items while it loads.
 */
public final class EmptyCallback implements PagedListSource.LoadStateProvider {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public MenuItemSpec getLoadState() {
        return MenuItemSpec.empty();
    }
}
