/*
 * Holds the LiveData behind one trick detail screen: two API requests, the trick they produce, the
 * selected menu action, and the share and report events. The constructor feeds trickRequest into
 * trickSource through a dispatcher that receives this state, and maps userTrickRequest through
 * TrickMapper into errorSignal.
 */
package app.trick;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.database.TrickMapper;
import app.ringtones.TaskDispatcher;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.object.Trick;

import net.ellazo.ApiLiveData;

public class TrickViewState {

    /**
     * As a MediatorLiveData, it follows trickRequest only while it has active observers.
     */
    public final MediatorLiveData<Trick> trickSource = new MediatorLiveData();
    public final LiveData<Void> errorSignal;
    /**
     * Stays 0 until it is assigned.
     */
    public int trickId;

    public final MutableLiveData<MenuItemSpec> selectedAction = new MutableLiveData();

    public final ApiLiveData<BaseResponse> userTrickRequest = new ApiLiveData(UserRequirement.ONLY_USERTOKEN,
            true, ResourceMessage.defaultMessage(), 12, true);

    /**
     * Share and report start with a FlaggedLiveData that holds null, so their observers get a
     * value at once.
     */
    public final MutableLiveData<FlaggedLiveData<Void>> shareState = new MutableLiveData(new FlaggedLiveData(null));

    public final MutableLiveData<FlaggedLiveData<Void>> reportState = new MutableLiveData(new FlaggedLiveData(null));

    public final ApiLiveData<Trick> trickRequest = new ApiLiveData(UserRequirement.USERTOKEN_OR_TEMPCODE,
            true, ResourceMessage.defaultMessage(), 12, true);

    public TrickViewState() {
        this.trickSource.addSource(this.trickRequest, new TaskDispatcher(this));
        this.errorSignal =
                Transformations.map(this.userTrickRequest, new TrickMapper(this));
    }
}
