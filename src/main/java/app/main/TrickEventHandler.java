/*
 * Routes the trick screen's callbacks through one class. Each instance holds a fragment and a kind
 * number, and each method that takes several kinds switches on that number to run one piece of
 * fragment logic. The fragment, and this class itself, create instances with chosen kinds and hand
 * them to LiveData observers, dialog holders, the debounced search watcher, connection checks and
 * the database runner. When onChanged gets the trick (kind 1), it stores it and only then
 * registers the remaining observers, so most screen state is wired once a trick has arrived. Every
 * dialog-creating branch pauses the fragment's reading timer, and both close branches resume it.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.billing.model.ObservableValue;
import app.billing.model.StickerItem;
import app.billing.model.TrickActionHandler;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.data.DbRunner;
import app.deeplink.DeepLinkTask;
import app.dialog.BaseDialog;
import app.dialog.DonateDialog;
import app.dialog.SelectionDialog;
import app.auth.ConsoleAccountManager;
import androidx.paging.PagedList;
import app.search.DebouncedTextWatcher;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;
import app.token.TokenRequest;
import app.token.TokenRequests;
import check.ContextChecker;
import api.MainApi;
import fragments.BaseFragment;
import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.HomeActionDispatcher;
import pritemex.PriteMexHelper;

import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.DonateDetails;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;
import com.zenlavio.console.object.PriteMexFeature;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.PositionedValue;

import java.util.List;

/**
 * Implements several listener interfaces so that one object can fill whichever role its kind
 * selects; the switching methods fall to their default branch for any kind they don't list.
 */
public final class TrickEventHandler implements BaseFragment.ConnectedListener, Observer,
        DebouncedTextWatcher.LengthListener, DebouncedTextWatcher.Target2, DbRunner.ResultCallback,
        PriteMexHelper.VipDismissListener, LiveDialogHolder.DialogFactory, LiveDialogHolder.CloseListener {
    // Selects which of the fragment's callbacks this instance performs.
    public final int kind;
    /**
     * The fragment whose fields and views every branch reads or changes; it is set once, in the
     * constructor.
     */
    public final TrickFragment fragment;

    /**
     * Ignores the flag and restarts the reading timer; setTimerRunning does nothing if the content
     * scroll view isn't visible or the timer is already running.
     */
    @Override
    public void onLengthChecked(boolean state) {
        TrickFragment fragment = this.fragment;
        int i = TrickFragment.DEFAULT_ID;
        fragment.setTimerRunning(true);
    }

    /**
     * Runs when a dialog closes. Kind 26 (the reload dialog) and the default kinds, such as 28
     * (the title dialog), both resume the timer that createDialog paused.
     */
    @Override
    public void close() {
        switch (this.kind) {
            case 26:
                TrickFragment fragment = this.fragment;
                int i = TrickFragment.DEFAULT_ID;
                fragment.setTimerRunning(true);
                return;
            default:
                TrickFragment fragment2 = this.fragment;
                int i2 = TrickFragment.DEFAULT_ID;
                fragment2.setTimerRunning(true);
                return;
        }
    }

    /**
     * After the VIP dialog is dismissed, passes a MainScreenCallbacks of kind 8 to the fragment's
     * connection check.
     */
    @Override
    public void onDismissed() {
        TrickFragment fragment = this.fragment;
        int i = TrickFragment.DEFAULT_ID;
        fragment.checkConnection(new MainScreenCallbacks(fragment, 8));
    }

    /**
     * Database callback for kind 20, which is queued from the trick observer. The result is cast
     * to a list of categories and handed to an ActivityCallback that observes messageEvent. The
     * success flag is not read, and nothing is registered once the view is gone, because
     * getViewLifecycleOwner needs a live view.
     */
    @Override
    public void onResult(boolean success, Object list) {
        TrickFragment fragment = this.fragment;
        List categories = (List) list;
        int i = TrickFragment.DEFAULT_ID;
        if (fragment.getView() != null) {
            fragment.viewModel.messageEvent.observe(fragment.getViewLifecycleOwner(), new ActivityCallback(fragment, categories));
        }
    }

    @Override
    public void onConnected() {
        switch (this.kind) {
            case 0:
                TrickFragment fragment = this.fragment;
                // Clears likeSent so that the next like (kind 8) logs its reading time again.
                fragment.likeSent = false;
                MainViewModel viewModel = fragment.viewModel.trigger.getValue();
                if (viewModel != null) {
                    try {
                        // Refreshes only when the reward dialog passes the context check, and
                        // skips the request while the refresh source is loading and has
                        // cancelOnFinish set.
                        if (ContextChecker.isAvailable(viewModel.rewardDialog)) {
                            ApiLiveData liveData = viewModel.refreshSource;
                            if (!(liveData.cancelOnFinish && liveData.loading.get())) {
                                try {
                                    // Builds the API service from the source's request parameters,
                                    // stores the new call on the source and enqueues it; failures
                                    // while building are reported, not thrown.
                                    MainApi service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(liveData.requestParams));
                                    liveData.call = viewModel.fetchUserRequest(service, "lk", "0");
                                    liveData.enqueueCall();
                                } catch (NullContextException e) {
                                    AppHelpers.report(e);
                                } catch (NativeNotInitException e2) {
                                    AppHelpers.report(e2);
                                }
                            }
                        }
                    } catch (NullContextException e3) {
                        AppHelpers.report(e3);
                    }
                }
                break;
            case 7:
                TrickFragment fragment2 = this.fragment;
                StickerItem sticker = fragment2.selectedItem.get();
                // The query is "sticker_" plus the id of the selected sticker, for example
                // "sticker_42", or the search box text when no sticker is selected.
                String sticker2 = sticker == null ? fragment2.binding.searchInput.getText().toString() : "sticker_" + sticker.getStickerId();
                MainViewModel viewModel2 = fragment2.viewModel.trigger.getValue();
                DeepLinkTask deepLinkTask = new DeepLinkTask(sticker2, 28);
                if (viewModel2 != null) {
                    deepLinkTask.accept(viewModel2);
                    return;
                }
                return;
            case 8:
                TrickFragment fragment3 = this.fragment;
                // likeSent lets the reading-time log go out once, until kind 0 clears it; the
                // saved-items dispatch below still runs on every call.
                if (!fragment3.likeSent) {
                    fragment3.likeSent = true;
                    // Reading time in ms is the stored total plus the running span if the timer is
                    // on. For example, 12000 stored plus a timer started 3000 ms ago gives 15000,
                    // narrowed to int.
                    int i = (int) (fragment3.elapsedTime + (!fragment3.isTimerRunning() ? 0 : System.currentTimeMillis() - fragment3.startTime));
                    int trickID = fragment3.trick.getId();
                    TokenRequests.requestUserToken(new TokenRequest(i, "log_tr_rdt_lik", trickID));
                }
                MainViewModel viewModel3 = fragment3.viewModel.trigger.getValue();
                HomeActionDispatcher task = HomeActionDispatcher.loadSaved;
                if (viewModel3 != null) {
                    task.dispatch(viewModel3);
                    return;
                }
                return;
            case 11:
                // Kind 11 comes from the fragment's onResume connection check and shows the
                // anonymous prompt when a main view model is set.
                MainViewModel viewModel4 = this.fragment.viewModel.trigger.getValue();
                ActionDispatcher task2 = ActionDispatcher.showAnonymousPrompt;
                if (viewModel4 != null) {
                    task2.dispatch(viewModel4);
                    return;
                }
                return;
            default:
                // Opens the report dialog (the message holder, active with no text); nothing
                // happens if no message LiveData is present.
                FlaggedLiveData<String> liveData = this.fragment.viewModel.messageEvent.getValue();
                if (liveData != null) {
                    liveData.setData(null);
                    return;
                }
                return;
        }
    }

    @Override
    public BaseDialog createDialog(Object list) {
        switch (this.kind) {
            case 25:
                TrickFragment fragment = this.fragment;
                int i = TrickFragment.DEFAULT_ID;
                // Pauses reading time while the dialog is open; close kind 26 resumes it.
                fragment.setTimerRunning(false);
                SelectionDialog dialog = new SelectionDialog(fragment.getContext(), new MainScreenCallbacks(fragment, 12));
                fragment.loadingTask = dialog;
                PagedList items = fragment.pendingItems;
                boolean shouldSet = false;
                // Fills the adapter from pendingItems, which onChanged kind 4 stores, only when
                // the adapter has no list yet, so an existing list is not replaced.
                if ((dialog.adapter.getCurrentList()) == null || dialog.adapter.getCurrentList().size() == 0) {
                    shouldSet = true;
                }
                if (shouldSet) {
                    dialog.adapter.submitList(items);
                }
                // The dialog is kept in loadingTask and returned from there.
                return fragment.loadingTask;
            case 27:
                TrickFragment fragment2 = this.fragment;
                String text = (String) list;
                int i2 = TrickFragment.DEFAULT_ID;
                fragment2.setTimerRunning(false);
                // Title dialog for kind 27: the emitted string is shown through the PriteMex
                // dialog helper.
                return PriteMexHelper.createPriteMexDialog(fragment2.getContext(), new PriteMexFeature(14, "Trick Text"), text);
            default:
                TrickFragment fragment3 = this.fragment;
                DonateDetails details = (DonateDetails) list;
                int i3 = TrickFragment.DEFAULT_ID;
                fragment3.setTimerRunning(false);
                // Donate dialog for kind 29, which reaches the default branch; it is built from
                // the emitted details, with MainScreenCallbacks kind 9 as its listener.
                return new DonateDialog(fragment3.getContext(), details, new MainScreenCallbacks(fragment3, 9));
        }
    }

    @Override
    public void onChanged(Object list) {
        switch (this.kind) {
            case 1:
                TrickFragment fragment = this.fragment;
                Trick trick = (Trick) list;
                int i = TrickFragment.DEFAULT_ID;
                // Ignores null emissions and emissions that arrive after the view is gone.
                if (trick != null && fragment.getView() != null) {
                    MainViewModel viewModel = fragment.viewModel.trigger.getValue();
                    TrickActionHandler task = new TrickActionHandler(trick, 4);
                    if (viewModel != null) {
                        task.handle(viewModel);
                    }
                    fragment.trick = trick;

                    try {
                        // Sets likedState when the signed-in account owns the trick; a missing
                        // account id falls back to 0.
                        int id = ObjectUtils.firstNonNull(ConsoleAccountManager.getInstance().getAccountId(fragment.getContext()), 0);
                        fragment.likedState.set(id == trick.getUserId());
                    } catch (NullContextException e) {
                        AppHelpers.report(e);
                    }
                    // The remaining observers are registered here, after fragment.trick has been
                    // set, each under its own kind number that the cases below handle.
                    LiveDataObserver.observe(fragment, 13, fragment.viewModel.shownEvent, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 15, fragment.viewModel.clickEvent, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 16, fragment.viewModel.dismissEvent, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 17, fragment.viewModel.trickEvent, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 18, fragment.viewModel.mainContent, fragment.getViewLifecycleOwner());
                    fragment.viewModel.commentsEvent.observe(fragment.getViewLifecycleOwner(), new TrickEventHandler(fragment, 19));
                    TrickEventHandler eventHandler = new TrickEventHandler(fragment, 20);
                    // Kind 20 receives this query's result in onResult.
                    DbRunner.queryAsync(MainTaskRouter.VARIANT_1, eventHandler);
                    LiveDataObserver.observe(fragment, 21, fragment.viewModel.startedState, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 22, fragment.viewModel.likedState, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 23, fragment.viewModel.pendingState, fragment.getViewLifecycleOwner());
                    LiveDataObserver.observe(fragment, 14, fragment.viewModel.donateState, fragment.getViewLifecycleOwner());
                }
                return;
            case 2:
                TrickFragment fragment2 = this.fragment;
                ObservableValue items = (ObservableValue) list;
                int i2 = TrickFragment.DEFAULT_ID;
                if (items != null) {
                    // Passes the emitted value to the binding and flushes it at once, so the
                    // layout reflects it before the next frame; null is ignored.
                    fragment2.binding.setAnimation(items);
                    fragment2.binding.executePendingBindings();
                    return;
                }
                return;
            case 3:
                TrickFragment fragment3 = this.fragment;
                FlaggedLiveData liveData = (FlaggedLiveData) list;
                // Binds the reload dialog: kind 25 builds the selection dialog and kind 26 handles
                // its close.
                fragment3.reloadEvent.bind(fragment3, liveData, new TrickEventHandler(fragment3, 25), new TrickEventHandler(fragment3, 26));
                return;
            case 4:
                // Stored for the selection dialog that kind 25 builds.
                this.fragment.pendingItems = (PagedList)list;
                return;
            case 5:
                TrickFragment fragment4 = this.fragment;
                LiveDialogHolder titleHolder = fragment4.titleEvent;
                FlaggedLiveData liveData2 = (FlaggedLiveData) list;
                // Kind 27 creates the title dialog and kind 28 resumes the timer when it closes.
                titleHolder.bind(fragment4, liveData2, new TrickEventHandler(fragment4, 27), new TrickEventHandler(fragment4, 28));
                return;
            case 6:
                TrickFragment fragment5 = this.fragment;
                LiveDialogHolder donateHolder = fragment5.donateEvent;
                FlaggedLiveData liveData3 = (FlaggedLiveData) list;
                // Kind 29 builds the donate dialog, and MainScreenCallbacks kind 0 handles its
                // close.
                donateHolder.bind(fragment5, liveData3, new TrickEventHandler(fragment5, 29), new MainScreenCallbacks(fragment5, 0));
                return;
            case 13:
                TrickFragment fragment6 = this.fragment;
                FlaggedLiveData liveData4 = (FlaggedLiveData) list;
                int i3 = TrickFragment.DEFAULT_ID;
                if (liveData4 == null) {
                    return;
                }
                LiveDialogHolder showAdHolder = fragment6.showAdEvent;
                // The show-ad holder gets MainScreenCallbacks kind 4 and no close listener.
                showAdHolder.bind(fragment6, liveData4, new MainScreenCallbacks(fragment6, 4), null);
                return;
            case 14:
                TrickFragment fragment7 = this.fragment;
                PositionedValue donateState = (PositionedValue) list;
                int i4 = TrickFragment.DEFAULT_ID;
                if (donateState != null) {
                    // A null value counts as false, and true clears the search box; the action
                    // button stays disabled while the state's position is START.
                    Boolean result = ObjectUtils.firstNonNull((Boolean) donateState.value, Boolean.FALSE);
                    if (result) {
                        fragment7.binding.searchInput.setText("");
                    }
                    fragment7.binding.actionButton.setEnabled(donateState.position != PositionedValue.Position.START);
                    return;
                }
                return;
            case 15:
                TrickFragment fragment8 = this.fragment;
                FlaggedLiveData clickEvent = (FlaggedLiveData) list;
                int i5 = TrickFragment.DEFAULT_ID;
                if (clickEvent == null) {
                    return;
                }
                LiveDialogHolder tricksHolder = fragment8.tricksEvent;
                // Same pattern for the tricks holder, with MainScreenCallbacks kind 1 and no close
                // listener.
                tricksHolder.bind(fragment8, clickEvent, new MainScreenCallbacks(fragment8, 1), null);
                return;
            case 16:
                TrickFragment fragment9 = this.fragment;
                FlaggedLiveData dismissEvent = (FlaggedLiveData) list;
                int i6 = TrickFragment.DEFAULT_ID;
                if (dismissEvent == null) {
                    return;
                }
                LiveDialogHolder commentHolder = fragment9.commentEvent;
                // Comment holder with MainScreenCallbacks kind 5.
                commentHolder.bind(fragment9, dismissEvent, new MainScreenCallbacks(fragment9, 5), null);
                return;
            case 17:
                TrickFragment fragment10 = this.fragment;
                FlaggedLiveData trickEvent = (FlaggedLiveData) list;
                int i7 = TrickFragment.DEFAULT_ID;
                if (trickEvent == null) {
                    return;
                }
                LiveDialogHolder trickHolder = fragment10.trickEvent;
                // Trick holder with MainScreenCallbacks kind 6.
                trickHolder.bind(fragment10, trickEvent, new MainScreenCallbacks(fragment10, 6), null);
                return;
            case 18:
                TrickFragment fragment11 = this.fragment;
                TrickMainContent mainContent = (TrickMainContent) list;
                int i8 = TrickFragment.DEFAULT_ID;
                // Main content is forwarded to MainScreenCallbacks kind 2 only when it is
                // non-null.
                MainScreenCallbacks summary = new MainScreenCallbacks(fragment11, 2);
                if (mainContent != null) {
                    summary.accept(mainContent);
                }
                return;
            case 19:
                TrickFragment fragment12 = this.fragment;
                MenuItemSpec spec = (MenuItemSpec) list;
                int i9 = TrickFragment.DEFAULT_ID;
                // Menu spec from commentsEvent (kind 19) goes to MainScreenCallbacks kind 3 when
                // it is non-null.
                MainScreenCallbacks summary2 = new MainScreenCallbacks(fragment12, 3);
                if (spec != null) {
                    summary2.accept(spec);
                }
                return;
            case 21:
                TrickFragment fragment13 = this.fragment;
                PositionedValue positionedState = (PositionedValue) list;
                int i10 = TrickFragment.DEFAULT_ID;
                if (positionedState != null) {
                    TrickViewModel viewModel2 = fragment13.viewModel;
                    // isStateActive is true at position START or when the value isn't FALSE; the
                    // result goes to MainTaskDispatcher kind 10, and the first icon is disabled at
                    // START.
                    boolean isTrue = fragment13.isStateActive(positionedState);
                    MainViewModel viewModel3 = viewModel2.trigger.getValue();
                    MainTaskDispatcher handler = new MainTaskDispatcher(isTrue, 10);
                    if (viewModel3 != null) {
                        handler.handle(viewModel3);
                    }
                    fragment13.binding.firstIcon.setEnabled(positionedState.position != PositionedValue.Position.START);
                }
                return;
            case 22:
                TrickFragment fragment14 = this.fragment;
                PositionedValue likedState = (PositionedValue) list;
                int i11 = TrickFragment.DEFAULT_ID;
                if (likedState != null) {
                    TrickViewModel viewModel4 = fragment14.viewModel;
                    // Same as kind 21 but with the flag inverted: a TRUE liked state at a position
                    // other than START sends false.
                    boolean isFalse = true ^ fragment14.isStateActive(likedState);
                    MainViewModel viewModel5 = viewModel4.trigger.getValue();
                    MainTaskDispatcher task5 = new MainTaskDispatcher(isFalse, 10);
                    if (viewModel5 != null) {
                        task5.handle(viewModel5);
                    }
                    fragment14.binding.iconImage.setEnabled(likedState.position != PositionedValue.Position.START);
                    return;
                }
                return;
            default:
                TrickFragment fragment15 = this.fragment;
                PositionedValue pendingState = (PositionedValue) list;
                int i12 = TrickFragment.DEFAULT_ID;
        }
    }

    /**
     * The switch has only a default branch, so every kind stores the fragment the same way.
     */
    public TrickEventHandler(TrickFragment trickFragment, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.fragment = trickFragment;
                return;
        }
    }
}
