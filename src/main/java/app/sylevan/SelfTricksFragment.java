/*
 * Sets up the shared trick list for one fixed list keyed "tr_ls_self", with editing allowed. It
 * never reads the bundle, so null arguments are accepted, but the context must be non-null.
 */
package app.sylevan;

import android.content.Context;
import android.os.Bundle;

import app.dispatch2.CommandDispatcher;
import app.state.MenuItemSpec;

public class SelfTricksFragment extends BaseTrickFragment {
    public static final int INITIAL_PAGE2 = 0;

    public SelfTricksFragment() {
    }

    @Override
    public SyleVanParams createConfig(Context context, Bundle bundle) {
        context.getString(2131820646);
        return new SyleVanParams(null, null, null, false, false,
                "tr_ls_self", MenuItemSpec.forFavorites(), false, null, null, CommandDispatcher.LOAD_STATE);
    }

    @Override
    public boolean allowsEditing() {
        return true;
    }
}
