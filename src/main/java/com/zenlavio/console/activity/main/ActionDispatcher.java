/*
 * Bundles many small callbacks into one class. Each instance holds a numeric type, a target object
 * and an argument, all set by one of the constructors, and implements many listener interfaces
 * whose methods cast target and arg back to the types that constructor took. Each constructor
 * stores a distinct type code from 0 to 29. Six methods are shared by several pairings: close,
 * onConfirm, createCall, onResult(boolean, Object), onConnected and onChanged. They switch on type
 * and send every unlisted code to their default branch; the other methods ignore type entirely.
 * Calling a method on an instance built by a non-matching constructor fails with a
 * ClassCastException at its first cast.
 */
package com.zenlavio.console.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.adUtils.LinkOpener;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Console;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.Trick;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import account.AccountViewModel;
import account.ChangeFieldCallback;
import account.PhoneChangeCallback;
import listitems.AccountItem;
import listitems.LinkedAccount;
import accounts.TextRow;
import app.adapters.ConsoleGridAdapter;
import app.ads.AdItem;
import api.MainApi;
import billing.BillingController;
import billing.BillingHelper;
import app.util.DimensionUtil;
import liveevent.EventBus;
import app.notify.CallbackAdapter;
import app.comment.CommentListFragment;
import app.comments.CommentFragment;
import app.comments.CommentSession;
import app.comments.CommentViewModel;
import fragments.BaseFragment;
import app.consoles.ConsolesFragment;
import app.data.DbRunner;
import app.dialog.BaseDialog;
import app.dialog.DialogClickHandler;
import app.dialog.DonateDialog;
import app.dialog.GrayIconAlertDialog;
import app.dialog.MessageDialog;
import app.dialog.TextSubmitListener;
import app.dispatch.IndexedAction;
import app.dispatch.QueryLauncher;
import app.events.EventStore;
import com.google.android.datatransport.Encoding;
import e9.t8_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import app.events.EventContract;
import app.session.TransportSession;
import persistence.SQLiteEventStore;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.filter.GamesFragment;
import app.touch.GridTouchHelper;
import app.main.MainViewModel;
import app.main.TrickFragment;
import app.model3.ListItem;
import app.model2.TrickData;
import callback.Callback;
import app.game.GameTask;
import app.state2.FlaggedLiveData;
import app.billing.model.CoinItem;
import model.CommentPayload;
import app.billing.model.JsonResponse;
import app.billing.model.LabelCount;
import app.billing.model.PurchaseRecord;
import app.billing.model.ResourceMessage;
import app.billing.model.SelectionHolder;
import app.billing.model.TrickActionHandler;
import app.billing.model.TrickTextData;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.RetryingRequest;
import app.notification.NotificationPriority;
import comments.CommentLoader;
import app.rewards.RewardedVideoFragment;
import app.ringtones.RingtoneListFragment;
import app.ringtones.TaskDispatcher;
import app.settings3.LanguageHelper;
import app.shortcut.ShortcutLoader;
import app.state.UserRequirement;
import app.toggle.ToggleController;
import app.trick.TrickDetailFragment;
import app.main.listeners.TrickEditFragment;
import app.sylevan.TrickRequestSource;
import app.sylevan.UserTricksFragment;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserDetailViewModel;
import app.userdetail.UserViewModel;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

/**
 * All interfaces sit on one class, so a single object can be passed to whichever registration its
 * constructor pairing belongs to. The interface method that gets invoked decides which block of
 * code runs.
 */
public final class ActionDispatcher implements LiveDialogHolder.CloseListener, BaseDialog.CloseListener, Runnable,
        androidx.lifecycle.Observer, Callback, GameTask, BaseDialog.DialogCallback,
        DbRunner.ResultCallback, BaseFragment.ConnectedListener, GridTouchHelper.ItemClickListener, LiveDialogHolder.DialogFactory, TextSubmitListener,
        ApiLiveData.ServiceCallFactory, GrayIconAlertDialog.ConfirmListener, LinkedAccount.Listener, SelectionHolder.TextListener,
        RetryingRequest.ResultCallback, SynchronizationGuard.CriticalSection,
        EventStore.Function, Deferred.DeferredHandler, TransportScheduleCallback, Continuation {
    /**
     * Read only by the switch statements in the shared methods. Any code a switch doesn't list
     * falls to its default branch.
     */
    public final int type;
    /**
     * The main object a callback acts on, such as a fragment, view model, store or activity. Its
     * runtime class must match what the invoked method casts it to.
     */
    public final Object target;
    /**
     * The second captured value. It may be null only where the invoked method doesn't dereference
     * it; for example, the Integer in the default branch of onResult(boolean, Object) is
     * null-checked.
     */
    public final Object arg;


    /**
     * Used with the Context/Game constructor (type 4). It opens the ringtone list only when
     * LanguageHelper.warnIfEnglish returns true; otherwise the call does nothing.
     */
    @Override
    public void run() {
        Context context = (Context) target;
        Game game = (Game) arg;
        if (LanguageHelper.warnIfEnglish(context)) {
            int gameId = game.getTitleId();
            int visibilityFlags = RingtoneListFragment.NO_POSITION;
            // The game's title id, not getId, goes under "arg_key", so the opened list is keyed by
            // title.
            Bundle bundle = BundleFactory.of("arg_key", gameId);
            Fragment targetFragment = new RingtoneListFragment();
            targetFragment.setArguments(bundle);
            // The same flag triple (false, true, true) is used by onItemClick when it opens the
            // games list.
            EventBus.openFragment(false, true, true, targetFragment);
        }
    }

    // Loads the stored events of a transport context and attaches their metadata.
    @Override
    public Object apply(Object t) {
        SQLiteEventStore eventStore = (SQLiteEventStore) target;
        TransportContext transportContext = (TransportContext) arg;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) t;
        Encoding encoding = EventStore.ENCODING;
        // Throws NullPointerException at once if the store is null, before any query runs.
        eventStore.getClass();

        // Filled by the DispatchCallback as it walks the events cursor. It stays empty when the
        // context has no stored id.
        ArrayList arrayList = new ArrayList<>();
        // A null id means the transport context has no row, so the events query is skipped.
        Long contextId = eventStore.getTransportContextId(sQLiteDatabase, transportContext);
        if (contextId != null) {
            // At most the configured load batch size of events is read, passed as the query's
            // LIMIT argument.
            SQLiteEventStore.tryWithCursor(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.config.getLoadBatchSize())), new DispatchCallback(eventStore, arrayList, transportContext));
        }
        // Maps each event id to the set of metadata rows found for it. The TaskDispatcher fills it
        // while reading the second cursor.
        HashMap hashMap = new HashMap<>();
        // Builds a literal id list; for example, ids 4, 7 and 9 give "event_id IN (4,7,9)", with
        // no comma after the last id. With no events the clause is "event_id IN ()" and the
        // metadata query still runs.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(((PersistedEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        SQLiteEventStore.tryWithCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new TaskDispatcher(hashMap)::apply);
        // A ListIterator lets each event be replaced in place, so the returned list keeps the
        // order from the first query.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent eventRecord = (PersistedEvent) listIterator.next();
            // Events with no metadata rows are returned exactly as loaded.
            if (hashMap.containsKey(eventRecord.getId())) {
                EventInternal.Builder builder = eventRecord.getEvent().toBuilder();
                for (EventContract.EventRow metadata : (Set<EventContract.EventRow>) hashMap.get(eventRecord.getId())) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // A new PersistedEvent keeps the same id and transport context and wraps the event
                // rebuilt with all its metadata.
                listIterator.set(PersistedEvent.create(eventRecord.getId(), eventRecord.getTransportContext(), builder.build()));
            }
        }
        return arrayList;
    }


    /**
     * Runs as the SynchronizationGuard critical section for the TransportSession/TransportContext
     * pairing (type 24). It returns whatever the session's event store loads for that context.
     */
    @Override
    public Object execute() {
        TransportSession uploader = (TransportSession) target;
        TransportContext transportContext = (TransportContext) arg;
        return uploader.eventStore.loadBatch(transportContext);
    }

    /**
     * Used with the CommentListFragment/CommentPayload pairing (type 14). The submitted text isn't
     * handled here: it goes to checkConnection inside a DispatchCallback together with the
     * fragment and payload.
     */
    @Override
    public void submit(String text) {
        CommentListFragment commentListFragment = (CommentListFragment) target;
        CommentPayload commentRequest = (CommentPayload) arg;
        int maxPreview = CommentListFragment.REQUEST_CODE;
        commentListFragment.checkConnection(new DispatchCallback(commentListFragment, commentRequest, text));
    }

    /**
     * Type 0 is the MainActivity/AtomicBoolean pairing. Every other type takes the default branch,
     * which expects the CloseListener/FlaggedLiveData pairing (type 5).
     */
    @Override
    public void close() {
        switch (type) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                AtomicBoolean pauseCallback = (AtomicBoolean) arg;
                IntentFilter intentFilter = MainActivity.timeTickFilter;
                mainActivity.getClass();
                // getAndSet(false) clears the flag while reading it, so the Play Services prompt
                // runs at most once until something sets the flag to true again.
                if (pauseCallback.getAndSet(false)) {
                    // Play services' public calls in place of their inlined internals: makeGooglePlayServicesAvailable, then addOnCompleteListener(Activity, ...) (dropped when the activity stops).
                    com.google.android.gms.common.GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(mainActivity).addOnCompleteListener(mainActivity, new MainSettingsHandler(mainActivity, 1));
                }
                break;
            }
            default: {
                LiveDialogHolder.CloseListener listener = (LiveDialogHolder.CloseListener) target;
                FlaggedLiveData dialogHolder = (FlaggedLiveData) arg;
                // The wrapped listener may be null. The holder is marked inactive in either case.
                if (listener != null) {
                    listener.close();
                }
                dialogHolder.setInactive();
                break;
            }
        }
    }

    /**
     * Used with the DonateDialog/Callback pairing (type 3). The callback receives the LabelCount
     * before the dialog is dismissed, so it runs while the dialog is still showing.
     */
    @Override
    public void onResult(Object result) {
        BaseDialog donateDialog = (DonateDialog) target;
        Callback callback = (Callback) arg;
        LabelCount labelCount = (LabelCount) result;
        donateDialog.getClass();
        callback.onResult(labelCount);
        donateDialog.dialog.dismiss();
    }

    /**
     * Used with the ConsolesFragment/ConsoleGridAdapter pairing (type 10). It opens the games list
     * for the tapped console, passing its id under "arg_key" and its name under "arg_key_2".
     * Negative positions are ignored.
     */
    @Override
    public void onItemClick(View v, int position) {
        ConsolesFragment consolesFragment = (ConsolesFragment) target;
        ConsoleGridAdapter gridAdapter = (ConsoleGridAdapter) arg;
        int defaultIndex = ConsolesFragment.DEFAULT_INDEX;
        consolesFragment.getClass();
        if (position >= 0) {
            List<Console> consoles = gridAdapter.consoles;
            Console console = null;
            if (consoles != null) {
                console = consoles.get(position);
            }
            int consoleId = console.getConsoleId();
            String consoleName = console.getName();

            Bundle bundle = new Bundle();
            bundle.putInt("arg_key", consoleId);
            bundle.putString("arg_key_2", consoleName);

            Fragment targetFragment = new GamesFragment();
            targetFragment.setArguments(bundle);
            EventBus.openFragment(false, true, true, targetFragment);
        }
    }

    /**
     * Type 16 is the TrickFragment/Trick pairing. The default branch expects the
     * UserDetailFragment/JsonResponse pairing (type 19).
     */
    @Override
    public void onConfirm() {
        switch (type) {
            case 16: {
                TrickFragment trickFragment = (TrickFragment) target;
                Trick trick = (Trick) arg;
                MainViewModel mainViewModel = trickFragment.viewModel.trigger.getValue();
                TrickActionHandler trickActionHandler = new TrickActionHandler(trick, 5);
                // If the trigger has no view model yet, the confirmation is dropped with no
                // effect.
                if (mainViewModel != null) {
                    trickActionHandler.handle(mainViewModel);
                }
                break;
            }
            default: {
                UserDetailFragment userDetailFragment = (UserDetailFragment) target;
                JsonResponse jsonResponse = (JsonResponse) arg;
                UserDetailViewModel viewModel2 = userDetailFragment.viewModel;
                String json = jsonResponse.getJson();
                UserViewModel userViewModel = viewModel2.holder.getValue();
                // The request source is built from the response's JSON and is handed over only
                // when the holder has a user view model.
                if (userViewModel != null) {
                    userViewModel.deleteRequest.startIfIdle(new TrickRequestSource(json, 1));
                }
                break;
            }
        }

    }

    /**
     * Used with the BillingController/CoinItem pairing (type 23); failed resources are ignored. A
     * pending or rejected record only posts a message. A record with a code either opens that code
     * as a link or starts the billing flow with it.
     */
    @Override
    public void onResult(ApiResource resource) {
        BillingController billingController = (BillingController) target;
        CoinItem coinItem = (CoinItem) arg;
        billingController.getClass();
        if (resource.isSuccess()) {
            PurchaseRecord purchaseRecord = (PurchaseRecord) resource.data;
            if (purchaseRecord.isPending()) {
                EventBus.post(0, ResourceMessage.ofResource(2131820964));
            }
            else if (purchaseRecord.isRejected()) {
                EventBus.post(0, ResourceMessage.ofResource(2131821297));
            }
            else if (purchaseRecord.hasCode()) {
                String code = purchaseRecord.getPurchaseCode();
                if (code.startsWith("http")) {
                    DimensionUtil.openLink(billingController.activity, code);
                    coinItem.track();
                }
                else if (!billingController.checkNetwork()) {
                    try {
                        billingController.launchPurchase(coinItem, code);
                    } catch (BillingHelper.BillingException e2) {
                        Context dialogContext = billingController.context;
                        String string2 = dialogContext.getString(2131821336);
                        // On a billing failure, the dialog's confirm action receives the same
                        // controller, item and code through a DispatchCallback.
                        GrayIconAlertDialog dialog = new GrayIconAlertDialog(dialogContext, string2, null, Integer.valueOf(2131821349), Integer.valueOf(2131820628), new DispatchCallback(billingController, coinItem, code));
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Used with the AccountViewModel/SelectionHolder pairing (type 22). It forwards the edited
     * text and its holder under the fixed "modify_social_accounts" key.
     */
    @Override
    public void onTextChanged(String text) {
        AccountViewModel accountViewModel = (AccountViewModel) target;
        SelectionHolder selectionHolder = (SelectionHolder) arg;
        String url = "modify_social_accounts";
        accountViewModel.submitChange(selectionHolder, text, url);
    }

    /**
     * Used with the AccountViewModel/LinkedAccount pairing (type 21). newValue is ignored; a fresh
     * holder with empty text is posted for the linked account instead.
     */
    @Override
    public void onEdit(String newValue) {
        AccountViewModel accountViewModel = (AccountViewModel) target;
        LinkedAccount account = (LinkedAccount) arg;
        accountViewModel.getClass();
        SelectionHolder selectionHolder = new SelectionHolder("", 2131821069, 2131821068, false, new PhoneChangeCallback(accountViewModel, account, 1));
        // The text listener is attached after construction because it needs a reference to the
        // holder itself.
        selectionHolder.textListener = new ChangeFieldCallback(accountViewModel, selectionHolder, 1);
        accountViewModel.postResult(selectionHolder);
    }

    /**
     * Continuation for the remote config fetch (type 28). It records the outcome and returns the
     * same task, so later continuations see the original result or failure.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) target;
        Date date = (Date) arg;
        int[] iArr = ConfigFetchHandler.j;
        configFetchHandler.getClass();
        // Success stores status -1 and the fetch time taken from `date`. A throttled failure stores
        // 2 and any other failure stores 1. A failed task with a null exception writes nothing,
        // and the time is recorded only on success.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadataClient = configFetchHandler.g;
            synchronized (metadataClient.b) {
                // Status and fetch time go into one editor and one apply call, so they are written
                // together.
                metadataClient.a.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", date.getTime())
                        .apply();
            }
        }
        else {
            Exception e = task.getException();
            if (e != null) {
                if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient metadataClient2 = configFetchHandler.g;
                    synchronized (metadataClient2.b) {
                        metadataClient2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                }
                else {
                    ConfigMetadataClient metadataClient3 = configFetchHandler.g;
                    synchronized (metadataClient3.b) {
                        metadataClient3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;

    }

    /**
     * Used with the TaskCompletionSource pairing (type 27). It completes the source with the
     * scheduling error when there is one, and otherwise with the value captured at construction.
     */
    @Override
    public void onSchedule(Exception exception) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        jb.b0_2 resultValue = (jb.b0_2) arg;
        Transformer transform = pb.a_2.b;
        if (exception != null) {
            completionSource.setException(exception);
        }
        else {
            completionSource.setResult(resultValue);
        }
    }

    /**
     * Not an interface method; it uses the Activity/AdRequestParameters pairing (type 29). Based
     * on the zone's recorded request state, it either posts a task, only logs, or starts a new
     * request.
     */
    public void requestAd() {
        Activity activity = (Activity) target;
        AdRequestParameters adRequestParameters = (AdRequestParameters) arg;
        ie.c_2 waterfallRequest = new ie.c_2();
        ir.tapsell.plus.Logger.log(false, 3, ir.tapsell.plus.Logger.tag("WaterfallManager"), "request() Called.", null);
        q.d_2 registry = q.d_2.a();
        String localZoneId = adRequestParameters.getZoneLocalId();
        RequestStateEnum requestStateEnum;
        // A local zone id missing from the lookup, or whose entry fails the validator, is treated
        // as UNKNOWN.
        if (registry.a.containsKey(localZoneId)) {
            t8_2 validator = q.d_2.d();
            ie.f_2 zoneState = (ie.f_2) registry.a.get(localZoneId);
            requestStateEnum = validator.a(zoneState) ? zoneState.c : RequestStateEnum.UNKNOWN;
        } else {
            requestStateEnum = RequestStateEnum.UNKNOWN;
        }
        // IS_READY and DELIVERED post a task built from the request and parameters. IN_REQUEST
        // only logs that the previous request is still trying. UNKNOWN, SEND_REQUEST and FINISHED
        // start the request with the activity. Any other state does nothing.
        switch (requestStateEnum) {
            case IS_READY:
            case DELIVERED:
                ir.tapsell.plus.AppHelpers.post(new v.n_2(waterfallRequest, adRequestParameters));
                break;
            case IN_REQUEST:
                ir.tapsell.plus.Logger.log(false, 5, ir.tapsell.plus.Logger.tag("WaterfallManager"), "Previous Request is Still Trying ...", null);
                break;
            case UNKNOWN:
            case SEND_REQUEST:
            case FINISHED:
                waterfallRequest.i(activity, adRequestParameters);
                break;
            default:
                break;
        }
    }

    /**
     * Type 15 builds the "comment" request from the MainViewModel and the text. The default branch
     * expects the TrickData/String pairing (type 17) and sends the vote for the trick's judgement
     * id.
     */
    @Override
    public retrofit2.Call createCall(MainApi mainApi) {
        switch (type) {
            case 15: {
                MainViewModel mainViewModel = (MainViewModel) target;
                String newValue = (String) arg;
                String url = "comment";
                return mainViewModel.fetchUserRequest(mainApi, url, newValue);
            }
            default: {
                TrickData trickData = (TrickData) target;
                String judgement = (String) arg;
                int judgementId = trickData.getJudgmentId();
                return mainApi.voteFensaNex("snd_tr_jdg_vote", judgementId, judgement);
            }
        }

    }

    /**
     * Used with the two-handler pairing (type 26). It passes the same provider to both handlers in
     * order, target first and then arg.
     */
    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler handler = (Deferred.DeferredHandler) target;
        Deferred.DeferredHandler handler2 = (Deferred.DeferredHandler) arg;
        Deferred.DeferredHandler<Object> noopHandler = ignored -> { };
        handler.handle(provider);
        handler2.handle(provider);
    }

    /**
     * The boolean isn't read in any branch. Type 6 expects Activity/Integer, type 9 expects
     * GamesFragment/Game, and the default branch expects the List/Integer pairing (type 18).
     */
    @Override
    public void onResult(boolean r, Object o) {
        switch (type) {
            case 6: {
                Activity activity = (Activity) target;
                Integer notificationId = (Integer) arg;
                String linkUrl = (String) o;
                // A null or empty link is skipped, but the read mark below is still sent.
                if (!TextUtils.isEmpty(linkUrl))
                    LinkOpener.openLink(activity, linkUrl, false);
                RetryingRequest retryingRequest = new RetryingRequest<>(UserRequirement.USERTOKEN_OR_TEMPCODE, false, null, 10, true);
                CallbackAdapter resultCallback = new CallbackAdapter(notificationId, 7);
                // The call is sent unless cancelOnFinish is set and the loading flag is already
                // raised.
                if (!retryingRequest.cancelOnFinish || !retryingRequest.loadingFlag.get()) {
                    MainApi mainApi = null;
                    try {
                        // If creating the service throws either exception, the error is reported
                        // and mainApi stays null, so no request is sent.
                        mainApi = (MainApi) ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(retryingRequest.requestParams));
                    } catch (NullContextException e) {
                        ir.tapsell.plus.AppHelpers.report(e);
                    } catch (NativeNotInitException e) {
                        ir.tapsell.plus.AppHelpers.report(e);
                    }
                    if (mainApi != null) {
                        // Marks the captured notification id as read; the CallbackAdapter was
                        // built with that same id.
                        retryingRequest.call = mainApi.markNotificationRead("sn_notif", notificationId);
                        retryingRequest.enqueueCall(resultCallback);
                    }
                }
                break;
            }
            case 9: {
                Fragment gamesFragment2 = (GamesFragment) target;
                Game game = (Game) arg;
                String consoleName = (String) o;
                int defaultFilter = GamesFragment.DEFAULT_FILTER;
                // The shortcut label combines description and console name; for example,
                // description "Cheats" and console "Retro" give "Cheats (Retro)".
                ShortcutLoader.requestShortcut(gamesFragment2.getContext(), game.getName(), "psk_game_tricks", game.getId(), String.format("%s (%s)", game.getDescription(), consoleName));
                break;
            }
            default: {
                List tricks = (List) target;
                Integer resolvedUserId = (Integer) arg;
                String resolvedUsername = (String) o;
                int initialPage = UserTricksFragment.INITIAL_PAGE3;
                // Copies the resolved user onto every trick in the list. A null id leaves each
                // trick's id unchanged, but the name is always overwritten, even with null.
                for (Trick trick : (List<Trick>) tricks) {
                    if (resolvedUserId != null) {
                        trick.setUserId(resolvedUserId);
                    }
                    trick.setUsername(resolvedUsername);
                }
                break;
            }
        }
    }

    /**
     * Type 7 is the RewardedVideoFragment/Listener pairing and type 8 the CommentFragment/ListItem
     * pairing. The default branch expects the comments.CommentListFragment/ListItem pairing (type
     * 12).
     */
    @Override
    public void onConnected() {
        switch (type) {
            case 7: {
                RewardedVideoFragment rewardedVideoFragment = (RewardedVideoFragment) target;
                ToggleController.Listener listener = (ToggleController.Listener) arg;
                List<AdItem> rewardItems = rewardedVideoFragment.rewardItems;
                // Processing starts at index 0 of the reward list. A null or empty list posts a
                // message instead.
                if (rewardItems != null && !rewardItems.isEmpty()) {
                    rewardedVideoFragment.processRewardItem(rewardedVideoFragment.rewardItems, listener, 0);
                } else {
                    EventBus.post(0, ResourceMessage.ofResource(2131821002));
                }
                break;
            }
            case 8: {
                CommentFragment commentFragment = (CommentFragment) target;
                ListItem listItem = (ListItem) arg;
                CommentViewModel commentViewModel = commentFragment.viewModel;
                int id = listItem.getId();
                CommentSession commentSession = commentViewModel.session.getValue();
                // The action carries the item id plus a fixed code, and it runs only when the
                // session has a value; otherwise the connection event changes nothing.
                IndexedAction consumerAction = new IndexedAction(id, 15);
                if (commentSession != null) {
                    consumerAction.run(commentSession);
                }
                break;
            }
            default: {
                comments.CommentListFragment replyListFragment = (comments.CommentListFragment) target;
                ListItem listItem2 = (ListItem) arg;
                comments.CommentViewModel replyListViewModel = replyListFragment.viewModel;
                int id2 = listItem2.getId();
                CommentLoader commentLoader = (CommentLoader) replyListViewModel.source.getValue();
                // Same pattern as type 8, but it uses the reply list's loader and a different
                // fixed code, and it is skipped when the loader is null.
                IndexedAction consumerAction2 = new IndexedAction(id2, 24);
                if (commentLoader != null) {
                    consumerAction2.run(commentLoader);
                }
                break;
            }
        }

    }

    /**
     * Used with the TrickDetailFragment/Boolean pairing (type 13); the input is only cast to Void.
     * When the flag is false, the message has three parts and a negative button. When it is true,
     * the message has two parts and only the positive button.
     */
    @Override
    public BaseDialog createDialog(Object input) {
        TrickDetailFragment trickDetailFragment = (TrickDetailFragment) target;
        Boolean authorSettings = (Boolean) arg;
        Void v = (Void) input;
        int default_tab = TrickDetailFragment.DEFAULT_TAB;
        Context context = trickDetailFragment.getContext();
        // Unboxing throws NullPointerException if the constructor received a null Boolean.
        boolean externalPermission = authorSettings;
        ActionClickListener actionTrickListener = new ActionClickListener(trickDetailFragment);
        StringBuilder strBld = new StringBuilder(context.getString(2131820642));
        if (!externalPermission)
            strBld.append("\n - ").append(context.getString(2131821308));
        strBld.append("\n - ").append(context.getString(2131820747));
        MessageDialog messageDialog = new MessageDialog(context, strBld.toString());
        if (!externalPermission) {
            String negativeButton = context.getString(2131821307);
            // The negative button's handler is built around the dialog itself.
            DialogClickHandler clickListener = new DialogClickHandler(messageDialog, 0);
            messageDialog.binding.setNegativeText(negativeButton);
            messageDialog.binding.negativeButton.setOnClickListener(clickListener);
        }
        // The positive button is always present and runs the ActionClickListener built from the
        // fragment.
        String positiveButton = context.getString(2131821129);
        messageDialog.binding.setPositiveText(positiveButton);
        messageDialog.binding.positiveButton.setOnClickListener(actionTrickListener);
        return messageDialog;
    }

    // Puts the text into the first text row and republishes the rows if it changed.
    public void updateHeaderText(Object o) {
        AccountViewModel accountViewModel = (AccountViewModel) target;
        String text = (String) arg;
        List list = (List) o;
        accountViewModel.getClass();
        // Only the first TextRow is handled. The loop breaks after it whether or not the text
        // changed, so later TextRows keep their old text.
        for (AccountItem row : (List<AccountItem>) list) {
            if (!(row instanceof TextRow)) {
                continue;
            }
            TextRow textRow = (TextRow) row;
            if (!ObjectUtils.equalsSafe(text, textRow.text)) {
                textRow.text = text;
                // The same list object is set back after the row is changed in place, so observers
                // receive the mutated list rather than a copy.
                accountViewModel.items.setValue(list);
            }
            break;
        }
    }

    @Override
    public void onChanged(Object o) {
        // Type 1 maps with a function, type 2 with an androidx.arch.core.util.Function mapping; the default branch covers
        // type 11.
        switch (type) {
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MediatorLiveData) target;
                Function function = (Function) arg;
                // The update's Integer is written to a static field on QueryLauncher first. The
                // function is then applied to null, and its result is set on the live data.
                QueryLauncher.pendingCount = (Integer) o;
                liveData.setValue((NotificationPriority) function.apply(null));
                break;
            }
            case 2: {
                androidx.lifecycle.MediatorLiveData liveData2 = (androidx.lifecycle.MediatorLiveData) target;
                androidx.arch.core.util.Function mapping = (androidx.arch.core.util.Function) arg;
                String url = (String) o;
                // The mapping receives the emitted string directly, and its Boolean result becomes
                // the new value.
                Boolean result = (Boolean) mapping.apply(url);
                liveData2.setValue(result);
                break;
            }
            default: {
                TrickEditFragment trickEditFragment = (TrickEditFragment) target;
                List consoleList = (List) arg;
                TrickTextData trickTextData = (TrickTextData) o;
                int animDelay = TrickEditFragment.MAX_ANIM_DELAY;
                trickEditFragment.getClass();
                // A null text update is ignored. Otherwise the current summary value and the
                // captured console list are bound along with it.
                if (trickTextData != null) {
                    trickEditFragment.bindTrick(trickTextData, trickEditFragment.viewModel.summaryLive.getValue(), consoleList);
                }
                break;
            }
        }
    }

    /**
     * Type 24, read by execute.
     */
    public ActionDispatcher(TransportSession uploader, TransportContext transportContext) {
        type = 24;
        target = uploader;
        arg = transportContext;
    }

    /**
     * Type 29, read by requestAd.
     */
    public ActionDispatcher(Activity activity, AdRequestParameters adRequestParameters) {
        type = 29;
        target = activity;
        arg = adRequestParameters;
    }

    /**
     * Type 6, handled by the first branch of onResult(boolean, Object).
     */
    public ActionDispatcher(Activity activity, Integer num) {
        type = 6;
        target = activity;
        arg = num;
    }

    /**
     * Type 4, read by run.
     */
    public ActionDispatcher(Context context, Game game) {
        type = 4;
        target = context;
        arg = game;
    }

    /**
     * Type 2, handled by the mapping branch of onChanged.
     */
    public ActionDispatcher(androidx.lifecycle.MediatorLiveData liveData, androidx.arch.core.util.Function mapping) {
        type = 2;
        target = liveData;
        arg = mapping;
    }

    /**
     * Type 1, handled by the function branch of onChanged.
     */
    public ActionDispatcher(androidx.lifecycle.MediatorLiveData liveData, Function function) {
        type = 1;
        target = liveData;
        arg = function;
    }

    /**
     * Type 25, read by apply.
     */
    public ActionDispatcher(SQLiteEventStore eventStore, TransportContext transportContext) {
        type = 25;
        target = eventStore;
        arg = transportContext;
    }

    /**
     * Type 26, read by handle.
     */
    public ActionDispatcher(Deferred.DeferredHandler handler, Deferred.DeferredHandler handler2) {
        type = 26;
        target = handler;
        arg = handler2;
    }

    /**
     * Type 0, handled by the first branch of close.
     */
    public ActionDispatcher(MainActivity mainActivity, AtomicBoolean atomicBoolean) {
        type = 0;
        target = mainActivity;
        arg = atomicBoolean;
    }

    /**
     * Type 5, reaches the default branch of close.
     */
    public ActionDispatcher(LiveDialogHolder.CloseListener closeListener, FlaggedLiveData liveDialogFlag) {
        type = 5;
        target = closeListener;
        arg = liveDialogFlag;
    }

    /**
     * Type 28, read by then; the date supplies the fetch time stored on success.
     */
    public ActionDispatcher(ConfigFetchHandler configFetchHandler, Date date) {
        type = 28;
        target = configFetchHandler;
        arg = date;
    }

    /**
     * Type 23, read by onResult(ApiResource).
     */
    public ActionDispatcher(BillingController billingController, CoinItem coinItem) {
        type = 23;
        target = billingController;
        arg = coinItem;
    }

    /**
     * Type 3, read by onResult(Object).
     */
    public ActionDispatcher(DonateDialog donateDialog, Callback callback) {
        type = 3;
        target = donateDialog;
        arg = callback;
    }

    /**
     * Type 9, handled by the shortcut branch of onResult(boolean, Object).
     */
    public ActionDispatcher(GamesFragment gamesFragment, Game game) {
        type = 9;
        target = gamesFragment;
        arg = game;
    }

    /**
     * Type 18, reaches the default branch of onResult(boolean, Object).
     */
    public ActionDispatcher(List list, Integer num) {
        type = 18;
        target = list;
        arg = num;
    }

    /**
     * Type 13, read by createDialog.
     */
    public ActionDispatcher(TrickDetailFragment trickDetailFragment, Boolean bool) {
        type = 13;
        target = trickDetailFragment;
        arg = bool;
    }

    /**
     * Type 14, read by submit.
     */
    public ActionDispatcher(CommentListFragment commentListFragment, CommentPayload commentRequest) {
        type = 14;
        target = commentListFragment;
        arg = commentRequest;
    }

    /**
     * Type 15, handled by the first branch of createCall.
     */
    public ActionDispatcher(MainViewModel mainViewModel, String str) {
        type = 15;
        target = mainViewModel;
        arg = str;
    }

    /**
     * Type 16, handled by the first branch of onConfirm.
     */
    public ActionDispatcher(TrickFragment trickFragment, Trick trick) {
        type = 16;
        target = trickFragment;
        arg = trick;
    }

    /**
     * Type 10, read by onItemClick.
     */
    public ActionDispatcher(ConsolesFragment consolesFragment, ConsoleGridAdapter consoleGridAdapter) {
        type = 10;
        target = consolesFragment;
        arg = consoleGridAdapter;
    }

    /**
     * Type 11, reaches the default branch of onChanged.
     */
    public ActionDispatcher(TrickEditFragment trickEditFragment, List list) {
        type = 11;
        target = trickEditFragment;
        arg = list;
    }

    /**
     * Type 17, reaches the default branch of createCall.
     */
    public ActionDispatcher(TrickData trickData, String str) {
        type = 17;
        target = trickData;
        arg = str;
    }

    /**
     * Type 19, reaches the default branch of onConfirm.
     */
    public ActionDispatcher(UserDetailFragment userDetailFragment, JsonResponse jsonResponse) {
        type = 19;
        target = userDetailFragment;
        arg = jsonResponse;
    }

    /**
     * Type 22, read by onTextChanged.
     */
    public ActionDispatcher(AccountViewModel accountViewModel, SelectionHolder selectionHolder) {
        type = 22;
        target = accountViewModel;
        arg = selectionHolder;
    }

    /**
     * Type 20, read by updateHeaderText.
     */
    public ActionDispatcher(AccountViewModel accountViewModel, String str) {
        type = 20;
        target = accountViewModel;
        arg = str;
    }

    /**
     * Type 21, read by onEdit.
     */
    public ActionDispatcher(AccountViewModel accountViewModel, LinkedAccount linkedAccount) {
        type = 21;
        target = accountViewModel;
        arg = linkedAccount;
    }

    /**
     * Type 27, read by onSchedule.
     */
    public ActionDispatcher(TaskCompletionSource completionSource, jb.b0_2 resultValue) {
        type = 27;
        target = completionSource;
        arg = resultValue;
    }

    /**
     * Type 7, handled by the rewards branch of onConnected.
     */
    public ActionDispatcher(RewardedVideoFragment rewardedVideoFragment, ToggleController.Listener listener) {
        type = 7;
        target = rewardedVideoFragment;
        arg = listener;
    }

    /**
     * Type 8, handled by the comment branch of onConnected.
     */
    public ActionDispatcher(CommentFragment commentFragment, ListItem listItem) {
        type = 8;
        target = commentFragment;
        arg = listItem;
    }

    /**
     * Type 12, reaches the default branch of onConnected.
     */
    public ActionDispatcher(comments.CommentListFragment replyListFragment, ListItem listItem) {
        type = 12;
        target = replyListFragment;
        arg = listItem;
    }
}
