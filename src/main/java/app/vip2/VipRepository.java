/*
 * Holds the LiveData behind the VIP plans screen: two API-backed sources, one derived list and a
 * mediator. planItems is userRequest mapped through TrickMapper, and plans follows prices through
 * TaskDispatcher. The constructor wires these sources and starts the userRequest call right away,
 * but starts no call for prices.
 */
package app.vip2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import api.MainApi;

import app.billing.model.DataResponse;
import app.billing.model.ResourceMessage;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.database.TrickMapper;
import app.ringtones.TaskDispatcher;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import app.vip.VipFeature;
import app.vip.VipPlanItem;
import app.vip.VipPlanResponse;

import ir.tapsell.plus.AppHelpers;

import session.StateStore;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import java.util.List;

import vip.VipInfo;

public class VipRepository {
    public MediatorLiveData<VipPlanItem> plans;
    public LiveData<List<VipFeature>> planItems;

    public MutableLiveData<Boolean> loading;
    public ApiLiveData<DataResponse<VipPlanResponse>> userRequest;

    public ApiLiveData<DataResponse<VipInfo>> prices;



    public VipRepository(int ref) {
        this.loading = new MutableLiveData<Boolean>(false);
        this.prices  = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        this.userRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, MenuItemSpec.forPending(), 13, true);
        this.plans = new MediatorLiveData<>();
        // Transformations.map is lazy: the mapper runs only while planItems has an active
        // observer.
        planItems  = Transformations.map(userRequest,new TrickMapper(this));
        // The callback runs on changes to prices only while plans itself has an active observer.
        plans.addSource(prices,new TaskDispatcher(this));
        ApiLiveData<DataResponse<VipPlanResponse>> request = this.userRequest;
        // The call is sent only when the request is idle and not already loading with
        // cancelOnFinish set; for example, an idle request with cancelOnFinish true and loading
        // true is skipped.
        if (request.isIdle() && (!request.cancelOnFinish || !request.loading.get())) {
            MainApi api;
            // If the client cannot be built, the error is passed to AppHelpers.report and no request is sent.
            try {
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                return;
            } catch (NullContextException e) {
                AppHelpers.report(e);
                return;
            }
            // The call carries the action key, the stored auth token and the ref given to the
            // constructor; enqueueCall then starts it.
            request.call = api.listReferrals("vip_pln_ls", StateStore.getAuthToken(), ref);
            request.enqueueCall();
        }
    }

}
