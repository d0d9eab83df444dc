/*
 * Supplies the trick list settings scoped to the account id from ConsoleAccountManager, and
 * permits editing. createConfig turns that id into a USER link item when one exists and passes it,
 * a resource title string and a CallbackAdapter into SyleVanParams. A NullContextException is
 * reported and null is returned instead.
 */
package app.sylevan;

import android.content.Context;
import android.os.Bundle;

import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;
import app.notify.CallbackAdapter;
import app.state.MenuItemSpec;

import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.object.LinkItem;

import ir.tapsell.plus.AppHelpers;

public class UserTricksFragment extends BaseTrickFragment {
    public static final int INITIAL_PAGE3 = 0;

    public UserTricksFragment() {
    }

    @Override
    public SyleVanParams createConfig(Context context, Bundle bundle) {
        try {
            ConsoleAccountManager manager = ConsoleAccountManager.getInstance();
            Integer accountId = manager.getAccountId(context);
            LinkItem myuser;
            // With no account id, myuser stays null and the params carry no user link.
            if (accountId != null) {
                myuser = new LinkItem(LinkItem.LinkType.USER,
                        "usr_", null, accountId.intValue());
            } else {
                myuser = null;
            }
            String message = context.getString(2131820975);
            // The CallbackAdapter receives the same accountId, which may be null.
            return new SyleVanParams(null, message,
                    myuser, false, false, "tr_ls_self",
                    MenuItemSpec.forFavorites(), false, new CallbackAdapter(accountId, 10), null, MainTaskFactory.DEFAULT);
        } catch (NullContextException error) {
            // log the error
            AppHelpers.report(error);
        }
        // Reached only after a reported NullContextException.
        return null;
    }

    @Override
    public boolean allowsEditing() {
        return true;
    }
}
