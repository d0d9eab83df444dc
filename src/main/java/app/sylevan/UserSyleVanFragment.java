/*
 * Sets up the trick list for the user passed in the arguments. It keys the list by that user's
 * name and attaches a refresher that stamps the user onto every loaded trick.
 */
package app.sylevan;

import android.content.Context;
import android.os.Bundle;

import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.object.User;

import app.state.MenuItemSpec;

public class UserSyleVanFragment extends BaseTrickFragment {

    public static final int INITIAL_PAGE4 = 0;

    public UserSyleVanFragment() {
    }

    @Override
    public SyleVanParams createConfig(Context context, Bundle bundle) {
        // The bundle must hold a User under "arg_key"; a null bundle or a missing user throws
        // here.
        User user = (User) bundle.getParcelable("arg_key");
        String uname = user.getUsername();
        return new SyleVanParams(uname, null, null, false, false,
                "tr_ls_usr_" + uname, MenuItemSpec.forFavorites(),
                false, new TrickNameRefresher(user, 0), null, new com.zenlavio.console.activity.main.ActivityCallback(user, context));
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }
}
