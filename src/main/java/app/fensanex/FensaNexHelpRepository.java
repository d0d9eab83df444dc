/*
 * Exposes a help pack through a mediator live data, either fetching it from the API or publishing
 * one that was passed in. The constructor first registers the help-pack and user-token live data
 * as mediator sources. A null or incomplete pack leads to a service built from the help-pack
 * request params and an enqueued fetch. Otherwise the pack is set directly and the token call may
 * start.
 */
package app.fensanex;

import androidx.lifecycle.MediatorLiveData;

import api.MainApi;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.dispatch.TaskDispatcher;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public class FensaNexHelpRepository {
    public MediatorLiveData<FensaNexHelpPack> mediator;
    public ApiLiveData<FensaNexHelpPack> helpPackData;
    /**
     * Second mediator source; its call is started only in the complete-pack branch.
     */
    public ApiLiveData<BaseResponse> userTokenData = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, false, (ResourceMessage) null, 12, true);

    public FensaNexHelpRepository(FensaNexHelpPack helpPack) {
        helpPackData = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, MenuItemSpec.forPending(), 13, true);
        mediator = new MediatorLiveData<>();
        mediator.addSource(helpPackData, new app.ringtones.TaskDispatcher(this));
        mediator.addSource(userTokenData, TaskDispatcher.DISPATCHER_8);
        if (helpPack == null || helpPack.isIncomplete()) {
            // Fetch only when the data is idle and, with cancelOnFinish set, only while loading is
            // false.
            if (helpPackData.isIdle() && (!helpPackData.cancelOnFinish || !helpPackData.loading.get())) {
                MainApi api;
                try {
                    // Either failure here is reported and ends the constructor, leaving the
                    // mediator without a value and no call queued.
                    api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(helpPackData.requestParams));
                } catch (NativeNotInitException e) {
                    ir.tapsell.plus.AppHelpers.report(e);
                    return;
                } catch (NullContextException e) {
                    ir.tapsell.plus.AppHelpers.report(e);
                    return;
                }
                helpPackData.call = api.getJudgmentHelpPack("tr_jdg_hlp_pck");
                helpPackData.enqueueCall();
            }
        } else {
            mediator.setValue(helpPack);
            app.ringtones.TaskDispatcher dispatcher = new app.ringtones.TaskDispatcher(helpPack);
            // The token call starts only when isFinished returns true for userTokenData.
            if (userTokenData.isFinished(userTokenData)) {
                userTokenData.startCall(dispatcher);
            }
        }
    }
}
