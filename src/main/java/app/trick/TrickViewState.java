package app.trick;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.database.TrickMapper;
import app.ringtones.TaskDispatcher;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.object.Trick;

import net.ellazo.ApiLiveData;

/**
 * Holds the trick request, a user-token request, the selected action and the share and report
 * flags.
 */
public class TrickViewState {

    public final t_2<Trick> trickSource = new t_2();
    public final LiveData<Void> errorSignal;
    public int mode;

    public final v_2<MenuItemSpec> selectedAction = new v_2();

    /**
     * This request requires a user token only, while the trick request also accepts a temp code.
     */
    public final ApiLiveData<BaseResponse> userTrickRequest = new ApiLiveData(UserRequirement.ONLY_USERTOKEN,
            true, ResourceMessage.defaultMessage(), 12, true);

    /**
     * Share and report each start with a FlaggedLiveData that holds null.
     */
    public final v_2<FlaggedLiveData<Void>> shareState = new v_2(new FlaggedLiveData(null));

    public final v_2<FlaggedLiveData<Void>> reportState = new v_2(new FlaggedLiveData(null));

    public final ApiLiveData<Trick> trickRequest = new ApiLiveData(UserRequirement.USERTOKEN_OR_TEMPCODE,
            true, ResourceMessage.defaultMessage(), 12, true);

    public TrickViewState() {
        // trickSource is wired to trickRequest, and errorSignal is built from userTrickRequest.
        this.trickSource.o(this.trickRequest, new TaskDispatcher(this));
        this.errorSignal =
                e0_2.a(this.userTrickRequest, new TrickMapper(this));
    }
}
