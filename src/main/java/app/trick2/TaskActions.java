/*
 * One object, picked by the integer kind and holding a single int argument, serves several
 * callback roles. It supplies a load-state spec, handles refresh and game-chosen events by handing
 * them to CallbackHelper, and builds Retrofit calls. dispatch branches on kind: kind 0 starts a
 * token request if that request is idle, kind 4 may issue a user fetch and record the selection,
 * and every other kind publishes an IntPair into a FlaggedLiveData. createCall returns a user
 * lookup for kind 3 and a referral listing for any other kind.
 */
package app.trick2;

import app.billing.model.GameWrapper;
import app.billing.model.IntPair;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.dispatch.IndexedAction;
import app.paging.PagedListSource;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;
import session.StateStore;
import app.sylevan.SyleVanParams.AdapterConfig;
import app.sylevan.CallbackHelper;
import app.userdetail.UserViewModel;

import api.MainApi;
import fragments.BaseFragment;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public final class TaskActions implements PagedListSource.LoadStateProvider, AdapterConfig.AdapterCallbacks, ApiLiveData.ServiceCallFactory {

    /**
     * kind is never checked, so values outside the handled cases fall to the default branches in
     * dispatch and createCall.
     */
    public final int kind;
    public final int arg;

    @Override
    public MenuItemSpec getLoadState() {
        return new MenuItemSpec(19, arg, 2131231128);
    }

    public void dispatch(Object obj) {
        switch (kind) {
            case 0:
                ((UserTokenStatus) obj).tokenRequest.startIfIdle(new IndexedAction(arg, 29));
                break;
            case 4:
                UserViewModel model = (UserViewModel) obj;
                // Nothing happens when the model already has this index selected, so dispatching
                // the same arg again is a no-op once it has been recorded.
                if (model.selectedIndex != arg) {
                    ApiLiveData request = model.userRequest;
                    boolean idle = request.isFinished(request);
                    send:
                    if (idle && (!request.cancelOnFinish || !request.loading.get())) {
                        MainApi service;
                        try {
                            service = ApiServiceFactory
                                    .createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
                        } catch (NativeNotInitException e) {
                            AppHelpers.report(e);
                            // The labelled break leaves the send block without enqueuing anything.
                            // The selection update below still runs if the request was idle.
                            break send;
                        } catch (NullContextException e) {
                            AppHelpers.report(e);
                            break send;
                        }
                        request.call = service.getUserByApi(StateStore.getToken(), "ud", arg, 1);
                        request.enqueueCall();
                    }
                    // The selection is recorded whenever the request was idle, even if creating
                    // the service failed. When the request is busy, selectedIndex stays unchanged,
                    // so a later dispatch with the same arg tries again.
                    if (idle) {
                        model.selectedIndex = arg;
                    }
                }
                break;
            default:
                FlaggedLiveData notification = (FlaggedLiveData) obj;
                // The pair is (arg, -1).
                notification.holder.value = new IntPair(arg, -1);
                // The value is stored in the holder before activation, so whatever setActive
                // triggers sees the new pair.
                notification.setActive();
                break;
        }
    }

    @Override
    public retrofit2.Call createCall(MainApi api) {
        switch (kind) {
            case 3:
                return api.getUserByApi(StateStore.getToken(), "ud", arg, 1);
            default:
                // This branch handles every kind except 3, including kinds that dispatch treats
                // differently.
                return api.listReferrals("vip_pln_ls", StateStore.getToken(), arg);
        }
    }

    @Override
    public retrofit2.Call loadTricks(MainApi api, String str, Integer loadType) {
        // Only arg and the stored token are used. The str and loadType parameters are ignored.
        return api.getTrickInfo("tr_rel_ls", arg, StateStore.getToken());
    }

    @Override
    public void onRefresh() {
        CallbackHelper.handleRefresh(this);
    }

    @Override
    public void onGameChosen(BaseFragment fragment, GameWrapper game) {
        CallbackHelper.handleGameChosen(this, fragment, game);
    }

    /**
     * kind is assigned first, and every branch stores arg the same way, so the switch does not
     * change the result.
     */
    public TaskActions(int arg, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.arg = arg;
                break;
            case 2:
                this.arg = arg;
                break;
            case 3:
                this.arg = arg;
                break;
            case 4:
                this.arg = arg;
                break;
            case 5:
                this.arg = arg;
                break;
            case 6:
                this.arg = arg;
                break;
            case 7:
                this.arg = arg;
                break;
            default:
                this.arg = arg;
                break;
        }
    }
}
