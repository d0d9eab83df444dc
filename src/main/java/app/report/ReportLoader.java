package app.report;

import com.zenlavio.console.object.User;

import api.MainApi;

import app.billing.model.ExtendedPagedResponse;
import app.input.TextHandler;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import net.ellazo.ApiLiveData;

import session.StateStore;

/**
 * The users of the moderator's report screen. Each filter button hands it the list the server keeps
 * under that name ("ls_rprt_usr", the reported users, or "check_needed_warned_users"), and it loads
 * that list's first page.
 */
public class ReportLoader implements TextHandler {

    public final ApiLiveData<ExtendedPagedResponse<User, Void>> users = new ApiLiveData<>(
            UserRequirement.ONLY_USERTOKEN, true, MenuItemSpec.forPending(), 12, true);

    @Override
    public void handle(String type) {
        users.startCall((MainApi api) -> api.listUsersByGame(StateStore.getUserId(), type, null, null, 0, 60));
    }
}
