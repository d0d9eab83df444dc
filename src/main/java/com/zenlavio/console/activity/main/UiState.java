/*
 * Provides stateless shared callbacks, one static instance per kind number, that plug into
 * database, paging, network, dialog, event and task interfaces. Methods with more than one use
 * switch on kind. onResult opens the FAQ or support screen or logs an account id as a network
 * error, getLoadState picks a menu spec, and dispatch refreshes or toggles whichever object is
 * passed in. The only field is kind, and several methods do not consult it.
 */
package com.zenlavio.console.activity.main;

import android.util.JsonReader;

import androidx.databinding.ObservableBoolean;

import com.zenlavio.console.adUtils.NativeAdManager;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Trick;

import app.ads.AdInfoList;
import api.MainApi;
import retrofit2.Call;
import app.comment.CommentViewModel;
import app.data.DbRunner;
import app.dialog.GrayIconAlertDialog;
import app.error.NetworkError;
import events.Event;
import events.EventSource;
import app.game.GameInfoRepository;
import app.faq2.FaqFragment;
import app.faq2.FaqRepository;
import json.JsonEntry;
import liveevent.EventBus;
import app.state.MenuItemSpec;
import app.billing.model.DataResponse;
import app.paging.PagedListSource;
import account.screen.AccountFragment;
import registry.Listeners;
import net.ellazo.ApiLiveData;
import net.ellazo.RetryingRequest;
import app.dispatch2.WrappedCallback;
import app.state2.FlaggedLiveData;
import app.support.SupportFragment;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.trick.TrickViewState;
import app.sylevan.GameTitleTricksFragment;
import app.wallpaper.WallpaperViewState;

import java.util.List;

public final class UiState implements DbRunner.ResultCallback, RetryingRequest.CallFactory, GrayIconAlertDialog.ConfirmListener,
        DbRunner.DbQuery, PagedListSource.LoadStateProvider, ApiLiveData.ServiceCallFactory, PagedListSource.ListCallback,
        EventSource.Listener, JsonEntry.Parser, SuccessContinuation {
    // The drawer's support entry (MainDispatcher menu 511): onResult's kind 0, the FAQ or support screen.
    public static final UiState DEFAULT = new UiState(0);
    /**
     * Shared instances; each caller picks the one whose kind selects the branch it needs.
     */
    public static final UiState KIND_0 = new UiState(0);
    public static final UiState KIND_2 = new UiState(2);
    public static final UiState KIND_3 = new UiState(3);
    public static final UiState KIND_4 = new UiState(4);
    public static final UiState KIND_5 = new UiState(5);
    public static final UiState KIND_6 = new UiState(6);
    public static final UiState KIND_7 = new UiState(7);
    public static final UiState KIND_8 = new UiState(8);
    public static final UiState KIND_9 = new UiState(9);
    public static final UiState KIND_11 = new UiState(11);
    public static final UiState KIND_12 = new UiState(12);
    public static final UiState KIND_13 = new UiState(13);
    public static final UiState KIND_14 = new UiState(14);
    public static final UiState KIND_15 = new UiState(15);
    public static final UiState KIND_16 = new UiState(16);
    public static final UiState KIND_17 = new UiState(17);
    public static final UiState KIND_19 = new UiState(19);
    // GameTitleTricksFragment's list callback: only onItems, which ignores kind.
    public static final UiState syleVanCallback = new UiState(10);

    // Selects which behaviour this shared instance runs.
    public final int kind;

    /**
     * Errors are swallowed, and nothing is logged or retried.
     */
    @Override
    public void onError(Exception exception) {
    }

    @Override
    public void onEvent(Event event) {
        EventSource.Listener<Object> listener = Listeners.defaultListener;
    }

    @Override
    public void onItems(List list) {
        int mode = GameTitleTricksFragment.MODE;
    }

    /**
     * Confirming opens the account screen.
     */
    @Override
    public void onConfirm() {
        EventBus.openFragmentClass(true, true, true, AccountFragment.class);
    }

    /**
     * The fetch response is not read; the chain continues with a completed task whose result is
     * null.
     */
    @Override
    public Task then(Object signInOption) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse accountInfo = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) signInOption;
        return Tasks.forResult(null);
    }

    @Override
    public Object read(JsonReader reader) {
        return JsonEntry.parse(reader);
    }

    /**
     * Kind 0 reads result as a Boolean, true for FAQ and false for support, and a null result
     * fails on unboxing. Every other kind takes the default branch.
     */
    @Override
    public void onResult(boolean success, Object result) {
        switch (kind) {
            case 0:
                EventBus.openFragmentClass(false, false, true, ((Boolean) result).booleanValue() ? FaqFragment.class : SupportFragment.class);
                return;
            default:
                {
                    Integer accountId = (Integer) result;
                    // Only on success is a record written. A null account id becomes 0, so null is
                    // stored as "0" and 57 as "57", under error code 411 through an async DbRunner
                    // call.
                    if (success) {
                        String userId = String.valueOf(ObjectUtils.firstNonNull(accountId, Integer.valueOf(0)));
                        NetworkError error = new NetworkError(411, userId);
                        DbRunner.executeAsync(new WrappedCallback(error));
                    }
                    return;
                }
        }
    }

    /**
     * kind is not consulted; every instance returns the dao's getAllNow result.
     */
    @Override
    public Object query(AppDB db) {
        return db.getFensaNexOptionDao().getAllNow();
    }

    public UiState(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5 gets its own fixed spec; all other kinds fall back to the favorites spec.
     */
    @Override
    public MenuItemSpec getLoadState() {
        switch (kind) {
            case 5:
                return new MenuItemSpec(6, 2131820786, 2131231126);
            default:
                return MenuItemSpec.forFavorites();
        }
    }

    /**
     * The argument type depends on kind, and a mismatch throws ClassCastException. Any kind
     * without a case is treated as a WallpaperViewState.
     */
    public void dispatch(Object requestApi) {
        switch (kind) {
            case 6:
                {
                    FaqRepository repo = (FaqRepository) requestApi;
                    // The main FAQs reload before the filtered list.
                    repo.mainFaqs.reload();
                    repo.filteredFaqs.reload();
                    return;
                }
            case 7:
                {
                    FlaggedLiveData state = (FlaggedLiveData) requestApi;
                    // A state with no held value is not activated.
                    if (state.holder.value != null) {
                        state.setActive();
                    }
                    return;
                }
            case 8:
                {
                    GameInfoRepository repo = (GameInfoRepository) requestApi;
                    // Starts the user token request only if it is idle, with a MainDispatcher of
                    // kind 1.
                    repo.userTokenSource.startIfIdle(new MainDispatcher(repo, 1));
                    return;
                }
            case 9:
                {
                    ObservableBoolean booleanField = (ObservableBoolean) requestApi;
                    // Flips the field, so false becomes true and true becomes false.
                    booleanField.set(!booleanField.get());
                    return;
                }
            case 12:
                {
                    TrickViewState viewState = (TrickViewState) requestApi;
                    Trick selectedTrick = viewState.trickSource.getValue();
                    if (selectedTrick != null) {
                        // Goes through ActivityCallback's createCall(MainApi), which sends
                        // add_rm_tr_bkmrk with action del_add. Nothing starts when no trick is
                        // selected.
                        viewState.userTrickRequest.startIfIdle(new ActivityCallback(selectedTrick, "del_add"));
                    }
                    return;
                }
            case 13:
                ((CommentViewModel) requestApi).commentCache.refresh();
                return;
            default:
                ((WallpaperViewState) requestApi).wallpapers.refresh();
                return;
        }
    }

    @Override
    public Call toCall(Object o) {
        // Builds the avatar list request with the fixed argument all_ad.
        MainApi adApi = (MainApi) o;
        RetryingRequest<DataResponse<AdInfoList>> fetchState = NativeAdManager.fetchState;
        return adApi.listAvatars("all_ad");
    }

    /**
     * Requests the app config under the key credd.
     */
    @Override
    public Call createCall(MainApi resource) {
        return resource.getAppConfig("credd");
    }
}
