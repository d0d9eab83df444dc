/*
 * Holds the state behind an account settings screen. It keeps a list of account items fed by a
 * plans request, plus two API-backed requests, for account changes and social links, each mapped
 * to a position state. showLinkDialog and submitChange store the pending SelectionHolder before
 * starting a request, so later result handling can read it. submitChange validates input per
 * action before any network call. refreshItem copies the stored link into a list item and re-emits
 * the list.
 */
package account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.billing.model.DataResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.SelectionHolder;
import app.billing.model.UserPlan;
import app.billing.model.VerificationResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import api.MainApi;

import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.helper.ObjectUtils;
import com.google.gson.Gson;

import ir.tapsell.plus.AppHelpers;

import liveevent.EventBus;

import listitems.AccountItem;
import listitems.LinkedAccount;
import listitems.SocialAccount;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.PositionedValue;

import app.ringtones.TaskDispatcher;

import app.util2.AppHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class AccountViewModel {
    /**
     * Filled through the observer attached in the constructor, and re-emitted unchanged by
     * refreshItem.
     */
    public final MediatorLiveData<List<AccountItem>> items = new MediatorLiveData<>();
    public final MutableLiveData<FlaggedLiveData<SelectionHolder>> requestState = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final ApiLiveData<VerificationResponse> accountRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final ApiLiveData<BaseResponse> socialRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    /**
     * Starts null and holds the last link that passed validation in submitChange, which
     * refreshItem later copies into an item.
     */
    public String link = null;

    /**
     * Assigned before each request starts, so code handling the result can find the holder it
     * belongs to.
     */
    public SelectionHolder pendingItem;
    public final ApiLiveData<DataResponse<UserPlan>> itemsRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 13, true);
    public final LiveData<PositionedValue.Position> accountState;
    public final LiveData<PositionedValue.Position> socialState;

    public AccountViewModel() {
        // Each value emitted by itemsRequest reaches the list through this observer while the
        // mediator is active.
        items.addSource(itemsRequest, new ProfileUserObserver(this, 0));
        // Both states are recomputed from every request value; account results use mapper mode 0
        // and social results use mode 1.
        accountState = Transformations.map(accountRequest, (kotlin.jvm.functions.Function1) new ProfileMapper(this, 0)::apply);
        socialState = Transformations.map(socialRequest, (kotlin.jvm.functions.Function1) new ProfileMapper(this, 1)::apply);
    }

    public final void showLinkDialog(SocialAccount mediaId, int networkType) {
        // The holder starts with empty text, and both its dialog callback and its text listener
        // receive mediaId.
        SelectionHolder holder = new SelectionHolder("", 2131821319, networkType, false, new DialogCallback(this, mediaId, 1));
        holder.textListener = new DispatchCallback(this, holder, mediaId);
        pendingItem = holder;
        socialRequest.startIfIdle(new TaskDispatcher(mediaId));
    }

    public final void refreshItem(LinkedAccount item, ResourceMessage message) {
        EventBus.post(0, message);
        String link = this.link;
        // Only a changed link is written and announced, so an unchanged item raises no binding
        // notification.
        if (!ObjectUtils.equalsSafe(item.link, link)) {
            item.link = link;
            // notify data-binding observers that property 174 changed
            item.callbacks.notifyCallbacks(item, 174, null);
        }
        // Setting the same list object again makes LiveData notify its observers even though the
        // list reference is unchanged.
        items.setValue(items.getValue());
    }

    public final void submitChange(SelectionHolder item, String link, String action) {
        String value1;
        // Social changes send a JSON object; for example, index 2 and link "x" give
        // {"i":2,"lnk":"x"}, with key order left to the HashMap. Other actions send the link as
        // is.
        if (ObjectUtils.equalsSafe(action, "modify_social_accounts")) {
            Map<String, Object> map = new HashMap<>();
            map.put("i", item.selectedIndex);
            map.put("lnk", link);
            value1 = new Gson().toJson(map);
        } else {
            value1 = link;
        }
        // Actions not listed here, including modify_social_accounts, skip validation.
        switch (action) {
            case "modify_password":
                // A password such as "abc" (3 characters) posts an error and returns before any
                // state is stored.
                if (value1.length() < 4) {
                    EventBus.post(0, ResourceMessage.ofResource(2131821217));
                    return;
                }
                break;
            case "modify_email": {
                // e-mail address format check
                boolean matches = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$")
                        .matcher(value1).matches();
                // A non-matching address posts an error, and the next check returns before link or
                // pendingItem change.
                if (!matches) {
                    EventBus.post(0, ResourceMessage.ofResource(2131820872));
                }
                if (!matches) {
                    return;
                }
                break;
            }
            case "modify_username":
                // A rejected username returns here without storing state or sending a request.
                if (!AppHelper.isValidUsername(value1, true)) {
                    return;
                }
                break;
            default:
                break;
        }
        // Only reached after validation, and it stores the raw link, not the JSON built above.
        this.link = link;
        this.pendingItem = item;
        ApiLiveData<VerificationResponse> request = this.accountRequest;
        // start the request unless one is already running and overlapping requests are skipped
        if (!request.cancelOnFinish || !request.loading.get()) {
            MainApi api;
            try {
                // If creating the service fails, the exception is reported and no call is made,
                // but link and pendingItem keep their new values.
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                return;
            } catch (NullContextException e) {
                AppHelpers.report(e);
                return;
            }
            // The call must be assigned before enqueueCall().
            request.call = api.fetchTdatToken("mdu", action, value1);
            request.enqueueCall();
        }
    }

    public void postResult(SelectionHolder holder) {
        FlaggedLiveData<SelectionHolder> state = requestState.getValue();
        TaskDispatcher taskDispatcher = new TaskDispatcher(holder);
        // requestState starts with a non-null wrapper, so this check only skips dispatch if the
        // value is later set to null.
        if (state != null) {
            taskDispatcher.onResult(state);
        }
    }
}
