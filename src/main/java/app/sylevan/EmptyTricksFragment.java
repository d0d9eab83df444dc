/*
 * Configures a trick list with no title, header or empty message that starts in loading state and
 * has editing turned off.
 */
package app.sylevan;

import android.content.Context;
import android.os.Bundle;

import app.state.MenuItemSpec;
import app.trick2.TaskActions;

public class EmptyTricksFragment extends BaseTrickFragment {

    @Override
    public SyleVanParams createConfig(Context ctx, Bundle bundle) {
        // Bundle.getInt yields 0 when "arg_key" is absent; that value and 2 go to TaskActions.
        int loadModeK = bundle.getInt("arg_key");
        return new SyleVanParams(null, null, null, false, false,
                null, MenuItemSpec.empty(),
                true, null, null, new TaskActions(loadModeK, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }
}
