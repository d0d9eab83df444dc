package state;

import app.state.MenuItemSpec;

/**
 * Load states a paged source reports as a MenuItemSpec.
 */
public final class LoadState {

    private LoadState() {
    }

    /** A failed load: the same pending spec the requests post with a connection error. */
    public static MenuItemSpec error() {
        return MenuItemSpec.forPending();
    }
}
