/*
 * Packs many small callbacks into one class: each constructor records a kind number and two
 * captured objects in first and second, and the interface method that fits that kind casts them
 * back and does the work. Methods shared by several kinds switch on kind and handle their last
 * kind in the default branch, while single-purpose methods cast without any check. The captured
 * objects are never reassigned, and calling a method that does not match the instance's kind fails
 * on a cast. Some paths chain instances: a successful sync result builds a kind 27 instance and
 * calls handle to rewrite the game package table.
 */
package com.zenlavio.console.activity.main;

import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.AdCallback;
import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.adUtils.AdHelper;
import com.zenlavio.console.adUtils.AdTracker;
import com.zenlavio.console.adUtils.ClickHandler;
import com.zenlavio.console.adUtils.KeyMatchPredicate;
import com.zenlavio.console.adUtils.NativeAdManager;
import com.zenlavio.console.adUtils.RewardedAdManager;
import com.zenlavio.console.adUtils.UploadRequest;
import com.zenlavio.console.contentProvider.ProviderContracts;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.User;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import account.AccountViewModel;
import account.ProfileFragment;
import app.adapters.ChoiceListAdapter;
import app.adapters.ConsoleListAdapter;
import app.adapters.GameAdapter;
import app.adapters.TitleListAdapter;
import app.ads.AdDetails;
import app.ads.AdItem;
import app.ads.AdResponse;
import api.MainApi;
import avatar.AvatarViewModel;
import avatar.UserSession;
import app.binding.ActionsBinding;
import callback.Callback;
import check.ContextChecker;
import app.comment.CommentListFragment;
import app.comments.CommentFragment;
import app.comments.CommentSession;
import app.comments.CommentViewModel;
import app.config.ToggleState;
import app.network.CallbackContainer;
import app.data.DbRunner;
import app.data.DataCallback;
import app.dialog.BaseDialog;
import app.dialog.CheckDialog;
import app.dialog.ChoiceDialog;
import app.dialog.TextSubmitListener;
import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.ListDiffCallback;
import app.dispatch.IndexedAction;
import app.dispatch.LiveDataHelper;
import app.dispatch.TextRequester;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.game.GameTask;
import app.filter.GamesFragment;
import fragments.BaseFragment;
import app.gameinfo.GameInfoFragment;
import app.touch.GridTouchHelper;
import app.model3.ListItem;
import app.judgment.FensaNexFragment;
import liveevent.EventBus;
import loader.Loader;
import session.StateStore;
import app.menu.PopupMenus;
import app.billing.model.CheckableItem;
import app.billing.model.GameResultBatch;
import app.billing.model.IntPair;
import app.billing.model.TrickTextData;
import model.StatusInfo;
import app.billing.model.RatingItem;
import app.billing.model.ResourceMessage;
import app.billing.model.SelectionHolder;
import app.billing.model.SyncResponse;
import app.billing.model.SyncState;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.MultipartUtils;
import net.ellazo.RetryingRequest;
import app.paging.PagedListSource;
import repository.DataRepository;
import app.analytics.RequestHelper;
import app.model.LabeledStrings;
import app.settings3.LanguageHelper;
import app.state2.FlaggedLiveData;
import app.support.SupportFragment;
import app.sync.SyncHelper;
import tasks.TaskRunnable;
import app.topgames.TopGamesFragment;
import app.topgames.TopGamesObserver;
import app.topgames.TopGamesState;
import app.topgames.TopGamesViewModel;
import transport.TransportRequest;
import app.trick.TrickDetailFragment;
import app.main.MainScreenCallbacks;
import app.main.MainViewModel;
import app.main.TrickFragment;
import app.sylevan.SyleVanParams;
import app.sylevan.TrickLoader;
import app.sylevan.UserSyleVanFragment;
import app.model2.TrickData;
import app.model2.TrickOption;
import app.userdetail.UserDetailFragment;
import app.vip2.VipPlansFragment;
import pritemex.PriteMexHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements many single-method interfaces so one instance can serve as whichever callback its
 * kind needs; the interface the caller uses must match the constructor that built the instance.
 */
public final class ActionDispatcher2 implements LiveDialogHolder.DialogFactory, Callback, ChoiceDialog.ItemPickListener, BaseFragment.ConnectedListener, PriteMexHelper.VipDismissListener, GridTouchHelper.ItemClickListener, ApiLiveData.ServiceCallFactory, TitleListAdapter.ItemListener, TextSubmitListener, RetryingRequest.CallFactory, RetryingRequest.ResultCallback, PopupMenus.OnMenuItemClickListener, Loader.LoadCallback, NativeAdManager.AdResultListener, OnUserEarnedRewardListener, CallbackContainer.Listener, androidx.lifecycle.Observer, DbRunner.ResultCallback, GameTask {
    /**
     * First captured argument, whose real type depends on kind; each method casts it back before
     * use.
     */
    public final Object first;
    /**
     * Second captured argument, cast back the same way as first.
     */
    public final Object second;
    /**
     * Chooses the branch in methods shared by several kinds; it is set once per constructor to a
     * value between 0 and 28, and no two constructors here share a value.
     */
    public final int kind;

    /**
     * Kind 7, used by run (the rate entry of a game's menu).
     */
    public ActionDispatcher2(Context context, Game game) {
        this.kind = 7;
        this.first = context;
        this.second = game;
    }

    @Override
    public void run() {
        // The casts assume kind 7; any other kind throws ClassCastException here or on the next
        // line.
        Context context = (Context) this.first;
        Game game = (Game) this.second;
        // The info fragment opens only when warnIfEnglish returns true for this context; when it
        // returns false, nothing happens.
        if (LanguageHelper.warnIfEnglish(context)) {
            EventBus.openFragment(false, true, true, GameInfoFragment.newInstance(game.getGameId()));
        }
    }

    /**
     * Kind 10: a rating score and comment text, applied to a CommentSession by handle.
     */
    public ActionDispatcher2(Float f, String str) {
        this.kind = 10;
        this.first = f;
        this.second = str;
    }

    @Override
    public void onResult(Object obj) {
        // Forwards to handle, so the same kind switch serves this callback and direct calls such
        // as the one in the sync path.
        handle(obj);
    }

    /**
     * Handles kinds 10, 13, 14, 20 and 21 by case and kind 27 in default; obj is the value
     * delivered to the callback, and its type also depends on kind.
     */
    public void handle(Object obj) {
        switch (this.kind) {
            case 10:
                Float f = (Float) this.first;
                String str = (String) this.second;
                CommentSession commentSession = (CommentSession) obj;
                // getClass serves as a null check: a null session throws NullPointerException
                // before any work is done.
                commentSession.getClass();
                try {
                    // A NullContextException from this check or from the nested steps jumps to the
                    // outer catch and is only reported.
                    if (ContextChecker.isAvailable(commentSession.loadingResult)) {
                        // A missing or zero score posts an error and returns before any request or
                        // local change; for example, a score of 0.0 sends nothing and leaves the
                        // top comment as it was.
                        if (f == null || f.floatValue() == 0.0f) {
                            EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.err_app_rating));
                            return;
                        }
                        ApiLiveData apiLiveData = commentSession.commentSource;
                        // A failed service lookup skips only the request; the local comment is still updated
                        sendRating:
                        if (!apiLiveData.cancelOnFinish || !apiLiveData.loading.get()) {
                            MainApi mainApi;
                            try {
                                mainApi = (MainApi) ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(apiLiveData.requestParams));
                            } catch (NullContextException | NativeNotInitException e) {
                                ir.tapsell.plus.AppHelpers.report(e);
                                break sendRating;
                            }
                            // The new call is stored on the source and then queued on that same
                            // source.
                            apiLiveData.call = mainApi.rateGame("ga_sc", commentSession.game.getGameId(), f, str, null);
                            apiLiveData.enqueueCall();
                        }
                        // The local top comment takes the new text and score even when the request
                        // was skipped or the service lookup failed.
                        commentSession.game.getTopComment().setText(str);
                        commentSession.game.getTopComment().setScore(f);
                    }
                } catch (NullContextException e2) {
                    ir.tapsell.plus.AppHelpers.report(e2);
                }
                return;
            case 13:
                AvatarViewModel avatarViewModel = (AvatarViewModel) this.first;
                File file = (File) this.second;
                UserSession userSession = (UserSession) obj;
                androidx.databinding.ObservableField avatar = avatarViewModel.pendingResult;
                // Null check on the session, as in case 10.
                userSession.getClass();
                // Checks run in this order: a null pending result first, then a missing file; either one
                // posts its error and uploads nothing.
                if (avatar.get() == null) {
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821016));
                } else if (file == null) {
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820810));
                } else {
                    // The upload is four multipart pieces: the file as a png image part, the
                    // current user id as text, and two fixed text fields.
                    okhttp3.MultipartBody.Part filePart = MultipartUtils.createImagePart(file, "png", null);
                    okhttp3.RequestBody userIdBody = MultipartUtils.createMediaType(Integer.toString(StateStore.currentUserId()));
                    okhttp3.RequestBody sectionBody = MultipartUtils.createMediaType("mdu");
                    okhttp3.RequestBody actionBody = MultipartUtils.createMediaType("modify_avatar");
                    userSession.userRequest.startIfIdle(new UploadRequest(userIdBody, sectionBody, actionBody, filePart));
                }
                return;
            case 14:
                Integer num = (Integer) this.first;
                Integer num2 = (Integer) this.second;
                TrickTextData pairValues = (TrickTextData) obj;
                // Overwrites whatever ids the object held with the two captured values, which may
                // be null.
                pairValues.id1 = num;
                pairValues.id2 = num2;
                return;
            case 20:
                FensaNexFragment fensaNexFragment = (FensaNexFragment) this.first;
                Integer progressValue = (Integer) this.second;
                TrickData trickData = (TrickData) obj;
                int i = FensaNexFragment.DEFAULT_INDEX;
                fensaNexFragment.getClass();
                // Total length that the captured progress value is scaled against.
                int totalCount = trickData.getCountdownDuration();
                ProgressBar progressBar = fensaNexFragment.binding.progressBar;
                int intValue = progressValue;
                // The bar's max is pinned at 10000 so progress is measured in hundredths of a
                // percent; it is set only when it differs.
                if (progressBar.getMax() != 10000) {
                    progressBar.setMax(10000);
                }
                // Target equals value times 10000 divided by the total, so a value of 30 out of
                // 120 gives 2500, a quarter of the bar; a total of zero or less yields 0 and
                // avoids dividing by zero.
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress",
                        new int[]{totalCount > 0 ? intValue * 10000 / totalCount : 0});
                // With a single target value, the animator starts from the bar's current progress
                // and moves at constant speed for one second.
                animator.setDuration(1000L);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                return;
            case 21:
                ((TrickLoader) obj).setSourceAndToken((SyleVanParams.AdapterConfig) this.first, (String) this.second, true);
                return;
            default:
                Integer packageGameId = (Integer) this.first;
                ContentResolver contentResolver = (ContentResolver) this.second;
                ContentValues[] contentValuesArr = (ContentValues[]) obj;
                // Only a package game id of exactly 0 clears the whole table first, so the insert
                // replaces it; null or any other id just adds the new rows.
                if (packageGameId != null && packageGameId.intValue() == 0) {
                    contentResolver.delete(ProviderContracts.GamePackageContract.contentUri, null, null);
                }
                contentResolver.bulkInsert(ProviderContracts.GamePackageContract.contentUri, contentValuesArr);
                return;
        }
    }

    /**
     * Kind 9: runs a session action for a comment item when the fragment reports it is connected.
     */
    public ActionDispatcher2(CommentFragment commentFragment, ListItem listItem) {
        this.kind = 9;
        this.first = commentFragment;
        this.second = listItem;
    }

    @Override
    public void onConnected() {
        CommentFragment commentFragment = (CommentFragment) this.first;
        ListItem listItem = (ListItem) this.second;
        CommentViewModel commentViewModel = commentFragment.viewModel;
        // The item's id is paired with action code 16 and applied to the current session.
        int id = listItem.getId();
        CommentSession commentSession = commentViewModel.session.getValue();
        IndexedAction indexedAction = new IndexedAction(id, 16);
        // If the session LiveData holds no value yet, the action is dropped.
        if (commentSession != null) {
            indexedAction.run(commentSession);
        }
    }

    /**
     * Kind 8: maps a picked dialog entry back to one of the listed options.
     */
    public ActionDispatcher2(List list, ChoiceDialog.OptionSelectListener optionSelectListener) {
        this.kind = 8;
        this.first = list;
        this.second = optionSelectListener;
    }

    /**
     * Kind 17: defers a pick in the comment list until a connection check.
     */
    public ActionDispatcher2(CommentListFragment commentListFragment, IntPair intPair) {
        this.kind = 17;
        this.first = commentListFragment;
        this.second = intPair;
    }

    @Override
    public void onItemPicked(int i, String str) {
        switch (this.kind) {
            case 8:
                Collection collection = (List) this.first;
                ((ChoiceDialog.OptionSelectListener) this.second).onOptionSelected((ToggleState) collection.stream().filter(new KeyMatchPredicate(i, 2)).findFirst().get());
                return;
            default:
                CommentListFragment commentListFragment = (CommentListFragment) this.first;
                IntPair intPair = (IntPair) this.second;
                int i2 = CommentListFragment.REQUEST_CODE;
                // The fragment, the pair and the picked index are bundled into a handler that
                // checkConnection receives, so any later work happens inside that handler.
                commentListFragment.checkConnection(new AdCallbackHandler(commentListFragment, intPair, i));
                return;
        }
    }

    /**
     * Kind 26: handles the result of a sync request with the given state.
     */
    public ActionDispatcher2(Context context, SyncState syncState) {
        this.kind = 26;
        this.first = context;
        this.second = syncState;
    }

    /**
     * Kind 28: a loader that fetches a transport request through the repository.
     */
    public ActionDispatcher2(DataRepository dataRepository, TransportRequest transportRequest) {
        this.kind = 28;
        this.first = dataRepository;
        this.second = transportRequest;
    }

    @Override
    public Object load() {
        DataRepository dataRepository = (DataRepository) this.first;
        TransportRequest transportRequest = (TransportRequest) this.second;
        // The repository's api performs the fetch, and whatever it returns becomes the loaded
        // result.
        return dataRepository.api.fetch(transportRequest);
    }

    /**
     * Kind 23: forwards submitted profile text to the selection holder.
     */
    public ActionDispatcher2(ProfileFragment profileFragment, SelectionHolder selectionHolder) {
        this.kind = 23;
        this.first = profileFragment;
        this.second = selectionHolder;
    }

    @Override
    public void submit(String str) {
        ProfileFragment profileFragment = (ProfileFragment) this.first;
        SelectionHolder selectionHolder = (SelectionHolder) this.second;
        // Text goes to the holder's listener while the profile holds its account model, whose
        // submitChange sends it unless a change is already running.
        if (profileFragment.viewModel.viewModel.getValue() != null) {
            selectionHolder.textListener.onTextChanged(str);
        }
    }

    /**
     * Kind 2: fills an ad view binding once the ad details request returns.
     */
    public ActionDispatcher2(ViewDataBinding viewDataBinding, AdItem adItem) {
        this.kind = 2;
        this.first = viewDataBinding;
        this.second = adItem;
    }

    @Override
    public void onResult(ApiResource apiResource) {
        // Kind 2 is handled by case and kind 26 in default.
        switch (this.kind) {
            case 2:
                ViewDataBinding viewDataBinding = (ViewDataBinding) this.first;
                AdItem adItem = (AdItem) this.second;
                // Only a successful result is acted on; other states leave the view untouched.
                if (apiResource.isSuccess()) {
                    AdResponse adResponse = (AdResponse) apiResource.data;
                    if (adResponse == null) {
                        // A success without data sends tracking event 3 and does not bind
                        // anything.
                        AdTracker.sendEvent(3, adItem);
                    } else {
                        AdDetails adDetails = new AdDetails(adResponse);
                        adItem.setLink(adDetails.getLink());
                        // Binds the details to binding variable 4 and runs pending bindings at
                        // once so the view shows them without waiting for the next frame.
                        viewDataBinding.setVariable(4, adDetails);
                        viewDataBinding.executePendingBindings();
                        // The clicked flag works as a once-only guard: event 4 is sent the first
                        // time details bind for this item and never again.
                        if (!adItem.clicked) {
                            adItem.clicked = true;
                            AdTracker.sendEvent(4, adItem);
                        }
                        // The view becomes clickable only when the details carry a link.
                        if (adDetails.getLink() != null) {
                            viewDataBinding.getRoot().setOnClickListener(new ClickHandler(adItem, viewDataBinding));
                        }
                        AdHelper.bindCloseButton(viewDataBinding);
                    }
                }
                return;
            default:
                Context context = (Context) this.first;
                SyncState syncState = (SyncState) this.second;
                RetryingRequest<SyncResponse> retryingRequest = SyncHelper.requestQueue;
                // A finished request, whether success or failure, touches settings row 1004 with
                // empty values; any other state skips this.
                if (apiResource.isSuccess() || apiResource.isFailed()) {
                    ContentResolver resolverFromContext = RequestHelper.resolverFromContext(context);
                    // A null resolver skips the update without an error.
                    if (resolverFromContext != null) {
                        resolverFromContext.update(ContentUris.withAppendedId(ProviderContracts.DbDataSettingContract.contentUri, 1004L), new ContentValues(), null, null);
                    }
                }
                // Everything from here runs on success only.
                if (apiResource.isSuccess()) {
                    Integer num = syncState.lastPackageGameId;
                    SyncResponse syncResponse = (SyncResponse) apiResource.data;
                    ContentResolver resolverFromContext2 = RequestHelper.resolverFromContext(context);
                    // The root sync row is rewritten from the response combined with the captured
                    // sync state.
                    resolverFromContext2.update(ProviderContracts.SyncResultRootContract.contentUri, syncResponse.toSyncValues(syncState), null, null);
                    ContentValues[] messageValues = syncResponse.getMessageValues();
                    if (messageValues != null) {
                        resolverFromContext2.bulkInsert(ProviderContracts.SupportMessageContract.contentUri, messageValues);
                    }
                    GameResultBatch gelResult = syncResponse.getGelResult();
                    if (gelResult != null) {
                        ContentValues[] contentValues = gelResult.toContentValues();
                        // Reuses kind 27, so a last package game id of 0 clears the package table
                        // before the new rows go in.
                        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(num, resolverFromContext2);
                        if (contentValues != null) {
                            actionDispatcher2.handle(contentValues);
                        }
                    }
                    ContentValues[] notifs = syncResponse.getNotifs();
                    if (notifs != null) {
                        resolverFromContext2.bulkInsert(ProviderContracts.NotifsContract.contentUri, notifs);
                    }
                    LabeledStrings notifsRel = syncResponse.getNotifsRel();
                    if (notifsRel != null) {
                        // Rows are deleted using the label as the selection and the values as its
                        // arguments.
                        resolverFromContext2.delete(ProviderContracts.NotifsContract.contentUri, notifsRel.label, notifsRel.values);
                    }
                    ContentValues trickJudgeValues = syncResponse.getTrickJudgeValues();
                    if (trickJudgeValues != null) {
                        resolverFromContext2.update(ProviderContracts.TrickJudgContract.contentUri, trickJudgeValues, null, null);
                    }
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none; the task runs about three seconds later.
                    new Handler().postDelayed(new TaskRunnable(context), 3000L);
                }
                return;
        }
    }

    /**
     * Kind 19: builds the answer-choice dialog for a trick.
     */
    public ActionDispatcher2(TrickFragment trickFragment, List list) {
        this.kind = 19;
        this.first = trickFragment;
        this.second = list;
    }

    /**
     * Kind 0: builds the purchase status dialog and records whether the status is pending.
     */
    public ActionDispatcher2(MainActivity mainActivity, AtomicBoolean atomicBoolean) {
        this.kind = 0;
        this.first = mainActivity;
        this.second = atomicBoolean;
    }

    @Override
    public BaseDialog createDialog(Object obj) {
        // Kind 0 is handled by case and kind 19 in default; obj is a StatusInfo for kind 0 and a
        // String for kind 19.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                StatusInfo purchaseStatus = (StatusInfo) obj;
                IntentFilter intentFilter = MainActivity.timeTickFilter;
                mainActivity.getClass();
                // The pending flag is stored in the shared AtomicBoolean before the dialog exists,
                // so the owner can read it once the dialog is built.
                atomicBoolean.set(purchaseStatus.pending);
                return new CheckDialog(mainActivity, purchaseStatus.title, purchaseStatus.message, 2131821052, true);
            default:
                TrickFragment trickFragment = (TrickFragment) this.first;
                List list = (List) this.second;
                String str = (String) obj;
                int i = TrickFragment.DEFAULT_ID;
                // The timer is stopped before the dialog is built; picks go to MainScreenCallbacks
                // with code 13.
                trickFragment.setTimerRunning(false);
                Context context = trickFragment.getContext();
                MainScreenCallbacks mainScreenCallbacks = new MainScreenCallbacks(trickFragment, 13);
                // One slot more than the options, so three options give four entries: indexes 0 to
                // 2 hold the options and index 3 holds the extra entry with id -10.
                CheckableItem[] checkableItemArr = new CheckableItem[list.size() + 1];
                for (int i2 = 0; i2 < list.size(); i2++) {
                    TrickOption trickOption = (TrickOption) list.get(i2);
                    checkableItemArr[i2] = new CheckableItem(trickOption.getId(), trickOption.getText(), null);
                }
                // Extra last entry for an answer that is not in the list
                checkableItemArr[checkableItemArr.length - 1] = new CheckableItem(-10, context.getString(R.string.all_other_answers), context.getString(R.string.all_note_answer_not_listed));
                return new ChoiceDialog(context, context.getString(R.string.all_pick_a_correct_answer, context.getString(R.string.all_friendly_text)), checkableItemArr, -1, R.string.all_please_select_an_answer, R.string.all_simple_text, mainScreenCallbacks);
        }
    }

    /**
     * Kind 5: the changed value is ignored; the current status string is read again, passed
     * through the function, and the Boolean result is set on the mediator.
     */
    @Override
    public void onChanged(Object obj) {
        ((androidx.lifecycle.MediatorLiveData) this.first).setValue((Boolean) ((androidx.arch.core.util.Function) this.second).apply((String) LiveDataHelper.observeStatus().getValue()));
    }

    /**
     * Kind 20: animates the fragment's progress bar to the captured value.
     */
    public ActionDispatcher2(FensaNexFragment fensaNexFragment, Integer num) {
        this.kind = 20;
        this.first = fensaNexFragment;
        this.second = num;
    }

    /**
     * Kind 1: stores the captured cached ad for its item once a result arrives.
     */
    public ActionDispatcher2(AdItem adItem, NativeAdManager.CachedAd cachedAd) {
        this.kind = 1;
        this.first = adItem;
        this.second = cachedAd;
    }

    @Override
    public void onResult2(Object obj) {
        // The result object is ignored; the pair is written into the shared cachedAds map with the
        // flag set to false.
        AdItem adItem = (AdItem) this.first;
        NativeAdManager.CachedAd cachedAd = (NativeAdManager.CachedAd) this.second;
        NativeAdManager.CachedAd.putAd(NativeAdManager.cachedAds, adItem, cachedAd, false);
    }

    @Override
    public retrofit2.Call toCall(Object obj) {
        // Builds a page call from the captured source and load params; the page key is cast to
        // Integer and passed to the source's request factory.
        PagedListSource pagedListSource = (PagedListSource) this.first;
        androidx.paging.PageKeyedDataSource.LoadParams params = (androidx.paging.PageKeyedDataSource.LoadParams) this.second;
        MainApi mainApi = (MainApi) obj;
        return pagedListSource.requestFactory.createCall(mainApi, (Integer) params.key, null);
    }

    /**
     * Kind 16: binds a dialog event on a trick detail fragment.
     */
    public ActionDispatcher2(TrickDetailFragment trickDetailFragment, FlaggedLiveData flaggedLiveData) {
        this.kind = 16;
        this.first = trickDetailFragment;
        this.second = flaggedLiveData;
    }

    /**
     * Kind 15: updates the support list's title and items.
     */
    public ActionDispatcher2(SupportFragment supportFragment, List list) {
        this.kind = 15;
        this.first = supportFragment;
        this.second = list;
    }

    /**
     * Kind 24: updates plan titles when a true result arrives.
     */
    public ActionDispatcher2(VipPlansFragment vipPlansFragment, ActionsBinding[] actionsBindingArr) {
        this.kind = 24;
        this.first = vipPlansFragment;
        this.second = actionsBindingArr;
    }

    /**
     * Handles kinds 6, 15 and 16 by case and kind 24 in default; the boolean argument is not read
     * by any branch.
     */
    @Override
    public void onResult(boolean z, Object obj) {
        switch (this.kind) {
            case 6:
                SparseArray sparseArray = (SparseArray) this.first;
                DataCallback fragmentRef = (DataCallback) this.second;
                // Each rating's label is stored under its index, and a repeated index keeps the
                // last label.
                for (RatingItem ratingItem : (List<RatingItem>) obj) {
                    sparseArray.put(ratingItem.getIndex(), ratingItem.getLabel());
                }
                TopGamesFragment topGamesFragment = ((TopGamesObserver) fragmentRef).fragment;
                int i = TopGamesFragment.DEFAULT_MODE;
                // The model is looked up by hand in the fragment's store, under the same default
                // key that ViewModelProvider uses.
                androidx.lifecycle.ViewModelProvider.Factory factory = new TopGamesViewModel.TopGamesViewModelFactory(sparseArray);
                androidx.lifecycle.ViewModelStore store = topGamesFragment.getViewModelStore();
                String canonicalName = TopGamesViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<TopGamesViewModel> modelClass = TopGamesViewModel.class;
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                androidx.lifecycle.ViewModel viewModel = store.get(key);
                // An existing model is reused and keeps its earlier labels, because only a newly
                // created model receives this sparse array.
                if (modelClass.isInstance(viewModel)) {
                    if (factory instanceof androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                        ((androidx.lifecycle.ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
                    }
                } else {
                    viewModel = factory.create(TopGamesViewModel.class);
                    // Any other object already stored under the key is replaced, and put clears
                    // it.
                    store.put(key, viewModel);
                }
                TopGamesViewModel topGamesViewModel = (TopGamesViewModel) viewModel;
                int categoryId = topGamesFragment.category.getId();
                TopGamesState topGamesState = topGamesViewModel.state.getValue();
                // The category id is applied to the current state with action code 21, and only if
                // a state value exists.
                IndexedAction indexedAction = new IndexedAction(categoryId, 21);
                if (topGamesState != null) {
                    indexedAction.run(topGamesState);
                }
                // Observing with the view lifecycle owner requires the fragment's view to exist,
                // otherwise getViewLifecycleOwner throws IllegalStateException.
                topGamesViewModel.games.observe(topGamesFragment.getViewLifecycleOwner(), new TopGamesObserver(topGamesFragment, 1));
                return;
            case 15:
                SupportFragment supportFragment = (SupportFragment) this.first;
                List list = (List) this.second;
                String str = (String) obj;
                ChoiceListAdapter choiceListAdapter = supportFragment.adapter;
                // The list must be an ArrayList or this cast throws.
                ArrayList arrayList = (ArrayList) list;
                choiceListAdapter.title = str;
                // The title is set before the diff, so rows rebound by the diff see the new title.
                ListDiffCallback.applyDiff(choiceListAdapter, choiceListAdapter.items, arrayList, ActionDispatcher.loadTitles);
                return;
            case 16:
                TrickDetailFragment trickDetailFragment = (TrickDetailFragment) this.first;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) this.second;
                Boolean bool = (Boolean) obj;
                int i2 = TrickDetailFragment.DEFAULT_TAB;
                // The dialog event is bound only when warnIfEnglish returns true; otherwise the
                // result is dropped.
                if (LanguageHelper.warnIfEnglish(trickDetailFragment.getContext())) {
                    trickDetailFragment.dialogEvent.bind(trickDetailFragment, flaggedLiveData, new com.zenlavio.console.activity.main.ActionDispatcher(trickDetailFragment, bool), null);
                    return;
                }
                return;
            default:
                VipPlansFragment vipPlansFragment = (VipPlansFragment) this.first;
                ActionsBinding[] actionsBindingArr = (ActionsBinding[]) this.second;
                Boolean bool2 = (Boolean) obj;
                int i3 = VipPlansFragment.INITIAL_PAGE;
                vipPlansFragment.getClass();
                // A false result does nothing; a true one sets the benefits text on every binding
                // and marks the fragment as initialized.
                if (bool2.booleanValue()) {
                    for (ActionsBinding actionsBinding : actionsBindingArr) {
                        actionsBinding.titleView.setText(R.string.vip_benefits);
                    }
                    vipPlansFragment.initialized = true;
                    return;
                }
                return;
        }
    }

    /**
     * Kind 22: menu actions for a user detail page.
     */
    public ActionDispatcher2(UserDetailFragment userDetailFragment, User user) {
        this.kind = 22;
        this.first = userDetailFragment;
        this.second = user;
    }

    @Override
    public void onMenuItemClick(int i) {
        // Kind 4 is handled by case and kind 22 in default; ids that match no branch are ignored.
        switch (this.kind) {
            case 4:
                ConsoleListAdapter.ConsoleViewHolder consoleViewHolder = (ConsoleListAdapter.ConsoleViewHolder) this.first;
                ListItem listItem = (ListItem) this.second;
                int i2 = ConsoleListAdapter.ConsoleViewHolder.TYPE_CONSOLE;
                consoleViewHolder.getClass();
                // The add option forwards the item with action 4 and the second menu id forwards
                // it with action 5.
                if (i == R.id.menu_option_add) {
                    consoleViewHolder.binding.listener.onConsoleClick(listItem, 4);
                    return;
                } else {
                    if (i == 874974510) {
                        consoleViewHolder.binding.listener.onConsoleClick(listItem, 5);
                        return;
                    }
                    return;
                }
            default:
                UserDetailFragment userDetailFragment = (UserDetailFragment) this.first;
                User user = (User) this.second;
                int i3 = UserDetailFragment.DEFAULT_VALUE;
                userDetailFragment.getClass();
                // Only item 0 acts: it opens the user fragment with the user stored as a
                // parcelable under "arg_key".
                if (i == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_key", user);
                    Fragment userSyleVanFragment = new UserSyleVanFragment();
                    userSyleVanFragment.setArguments(bundle);
                    EventBus.openFragment(false, true, true, userSyleVanFragment);
                    return;
                }
                return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdManager rewardedAdManager = (RewardedAdManager) this.first;
        AdCallback adCallback = (AdCallback) this.second;
        rewardedAdManager.getClass();
        // In order: the callback gets a null result, event 2 is tracked with a fallback item built
        // with argument 1, and then the load guard is disabled.
        adCallback.onRewardResult(null);
        AdTracker.sendEvent(2, rewardedAdManager.makeFallbackItem(1));
        rewardedAdManager.loadGuard.setEnabled(false);
    }

    /**
     * Kind 13: uploads the given file as the user's avatar through handle.
     */
    public ActionDispatcher2(AvatarViewModel avatarViewModel, File file) {
        this.kind = 13;
        this.first = avatarViewModel;
        this.second = file;
    }

    /**
     * Kind 14: the two values handle writes into a TrickTextData (its first two ids).
     */
    public ActionDispatcher2(Integer num, Integer num2) {
        this.kind = 14;
        this.first = num;
        this.second = num2;
    }

    /**
     * Kind 27: replaces or extends the game package table in handle's default branch.
     */
    public ActionDispatcher2(Integer num, ContentResolver contentResolver) {
        this.kind = 27;
        this.first = num;
        this.second = contentResolver;
    }

    /**
     * Kind 18: builds the main content call for the current trick.
     */
    public ActionDispatcher2(MainViewModel mainViewModel, String str) {
        this.kind = 18;
        this.first = mainViewModel;
        this.second = str;
    }

    @Override
    public retrofit2.Call createCall(MainApi mainApi) {
        MainViewModel mainViewModel = (MainViewModel) this.first;
        String str = (String) this.second;
        // Sends the current trick's id, the captured string, a fixed 1 and the current user id.
        return mainApi.getTrickMainContent("trt", mainViewModel.currentTrick.getId(), str, 1, StateStore.currentUserId());
    }

    /**
     * Kind 11: requests text for the game once the plans screen is dismissed.
     */
    public ActionDispatcher2(GamesFragment gamesFragment, Game game) {
        this.kind = 11;
        this.first = gamesFragment;
        this.second = game;
    }

    @Override
    public void onDismissed() {
        GamesFragment gamesFragment = (GamesFragment) this.first;
        Game game = (Game) this.second;
        // The fragment's category id selects the text; an ActionDispatcher holding the fragment
        // and game receives it.
        TextRequester.requestText(gamesFragment.categoryId, new com.zenlavio.console.activity.main.ActionDispatcher(gamesFragment, game));
    }

    /**
     * Kind 21: sets source and token on a trick loader through handle.
     */
    public ActionDispatcher2(SyleVanParams.AdapterConfig adapterConfig, String str) {
        this.kind = 21;
        this.first = adapterConfig;
        this.second = str;
    }

    /**
     * Kind 6: builds the top games model once the rating labels load.
     */
    public ActionDispatcher2(SparseArray sparseArray, DataCallback fragmentRef) {
        this.kind = 6;
        this.first = sparseArray;
        this.second = fragmentRef;
    }

    /**
     * Kind 12: opens the game info page for a tapped grid cell.
     */
    public ActionDispatcher2(TopGamesFragment topGamesFragment, GameAdapter gameAdapter) {
        this.kind = 12;
        this.first = topGamesFragment;
        this.second = gameAdapter;
    }

    /**
     * Kind 4: maps console menu choices to click actions.
     */
    public ActionDispatcher2(ConsoleListAdapter.ConsoleViewHolder consoleViewHolder, ListItem listItem) {
        this.kind = 4;
        this.first = consoleViewHolder;
        this.second = listItem;
    }

    /**
     * Kind 5: recomputes a Boolean from the status whenever the observed source changes.
     */
    public ActionDispatcher2(androidx.lifecycle.MediatorLiveData liveData, androidx.arch.core.util.Function function) {
        this.kind = 5;
        this.first = liveData;
        this.second = function;
    }

    @Override
    public void onItemClick(View view, int i) {
        TopGamesFragment topGamesFragment = (TopGamesFragment) this.first;
        androidx.paging.PagedListAdapter pagedAdapter = (GameAdapter) this.second;
        int i2 = TopGamesFragment.DEFAULT_MODE;
        topGamesFragment.getClass();
        // The getClass calls act as null checks, so a null list or a null game, such as an
        // unloaded placeholder, throws NullPointerException before anything opens.
        androidx.paging.PagedList currentList = pagedAdapter.getCurrentList();
        currentList.getClass();
        Game game = (Game) currentList.get(i);
        game.getClass();
        // Opens with the first flag set to true, unlike run, which passes false.
        EventBus.openFragment(true, true, true, GameInfoFragment.newInstance(game.getGameId()));
    }

    /**
     * Kind 3: reports a rewarded ad's reward to the callback.
     */
    public ActionDispatcher2(RewardedAdManager rewardedAdManager, AdCallback adCallback) {
        this.kind = 3;
        this.first = rewardedAdManager;
        this.second = adCallback;
    }
}
