/*
 * Turns callbacks from several unrelated interfaces into actions on screens, view models and
 * sessions, using one object that stores a kind code and three captured values (target, extra,
 * index). Each constructor fixes the kind, and the callback that kind serves casts the fields back
 * to the types that constructor took. onResult and onConnected choose their branch by kind, while
 * onAdLoaded, execute and createCall ignore it. Kind 7's onResult creates a kind-8 handler for the
 * user picker, so a later string result runs the ban search with both picked values.
 */
package com.zenlavio.console.adUtils;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;

import api.MainApi;

import app.ads.AdDetails;
import app.ads.AdItem;
import app.billing.model.IntPair;
import app.billing.model.ObservableValue;
import callback.Callback;
import app.comment.CommentListFragment;
import app.comment.CommentListViewModel;
import app.comments.CommentFragment;
import app.comments.CommentReportTask;
import app.comments.CommentSession;
import app.comments.CommentViewModel;
import app.config.ToggleState;
import app.main.MainViewModel;
import app.main.TrickFragment;
import app.session.TransportSession;
import app.settings.DispatchTask;
import app.settings.SettingsFragment;
import app.settings.ThemeSaver;
import app.shortcut.ShortcutConfig;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserDetailViewModel;
import app.userdetail.UserViewModel;
import fragments.BaseFragment;
import net.ellazo.ApiLiveData;
import com.google.android.datatransport.runtime.TransportContext;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

public final class AdCallbackHandler implements
        NativeAdManager.AdLoadedListener, ShortcutConfig.ShortcutCallback, BaseFragment.ConnectedListener
        , ApiLiveData.ServiceCallFactory, Callback, SynchronizationGuard.CriticalSection
{
    /**
     * Set only by the constructors, to one of 0, 1, 2, 3, 4, 6, 7, 8 or 10; every field is final,
     * so a handler cannot change after construction.
     */
    public final int kind;
    /**
     * The object the callback acts on; its concrete type depends on kind, and each method casts it
     * without checking.
     */
    public final Object target;
    public final Object extra;
    public final int index;

    @Override
    public void onAdLoaded(NativeAdManager.CachedAd ca) {

        // These casts assume the kind-0 constructor; a handler of another kind would throw
        // ClassCastException here.
        final ViewDataBinding extra = (ViewDataBinding) this.target;
        final int n = this.index;
        final AdItem extra2 = (AdItem) this.extra;
        final Object adObject = ca.adObject;
        // Only a String ad object is bound; any other type leaves the binding untouched.
        if (adObject instanceof String) {
            final TapsellNativeBannerManager.Builder setLayoutId = new TapsellNativeBannerManager.Builder();
            // Each view id is passed to the builder only if the inflated layout contains that
            // view, so layouts without an icon, title, banner or description still build.
            if (extra.getRoot().findViewById(com.adivery.sdk.R.id.icon) != null) {
                setLayoutId.setLogoId(com.adivery.sdk.R.id.icon);
            }
            if (extra.getRoot().findViewById(com.adivery.sdk.R.id.title) != null) {
                setLayoutId.setTitleId(com.adivery.sdk.R.id.title);
            }
            if (extra.getRoot().findViewById(R.id.banner) != null) {
                setLayoutId.setBannerId(R.id.banner);
            }
            if (extra.getRoot().findViewById(R.id.description) != null) {
                setLayoutId.setDescriptionId(R.id.description);
            }
            // The same index is used as the layout template for both the content ad and the
            // app-install ad.
            final TapsellNativeBannerManager.Builder setLayoutId2 = setLayoutId.setParentView((ViewGroup) extra.getRoot()).setContentViewTemplate(n).setAppInstallationViewTemplate(n);
            setLayoutId.setClickableViewId(R.id.ad_status_bar);

            final TapsellNativeBannerViewManager inflateTemplate = setLayoutId2.inflateTemplate(extra.getRoot().getContext());
            // The binding variable gets a fresh AdDetails, and executePendingBindings applies it
            // immediately, before bindAd fills the views.
            extra.setVariable(4, new AdDetails());
            extra.executePendingBindings();
            TapsellNativeBannerManager.bindAd(extra.getRoot().getContext(), inflateTemplate,
                    extra2.token, (String) adObject);
            // The clicked flag makes event 4 go out at most once per AdItem, even if the same item
            // is bound again.
            if (!extra2.clicked) {
                extra2.clicked = true;
                AdTracker.sendEvent(4, extra2);
            }
            AdHelper.bindCloseButton(extra);
        }
    }

    @Override
    public Object execute ( ) {
        final TransportSession model = (TransportSession) this.target;
        final TransportContext extra = (TransportContext) this.extra;
        int index = this.index;
        model.queue.schedule(extra, index + 1);
        return null;
    }

    @Override
    public void onResult ( final Object o ) {
        // Only kind 7 has its own case; kind 8 and any other kind run the default branch.
        switch ( this.kind )
        {
            case 7:
            {
                final UserDetailFragment model2 = (UserDetailFragment) this.target;
                final ToggleState extra = (ToggleState) this.extra;
                int index = this.index;
                final Integer picked = (Integer) o;
                // The picked Integer and the original index go into a new kind-8 handler, which
                // receives the next result from the picker.
                model2.showUserPicker(extra, model2.getString(2131821340), new AdCallbackHandler(model2, index, picked));

                return;

            }
            default:
            {
                final UserDetailFragment model4 = (UserDetailFragment) this.target;
                final int index2 = this.index;
                final Integer extra4 = (Integer) this.extra;
                final String extra5 = (String) o;
                UserDetailViewModel viewModel6 = model4.viewModel;
                int id = model4.userId;
                UserViewModel viewModel5 = viewModel6.holder.getValue();
                // If the holder has no value yet, nothing is sent.
                if (viewModel5 != null) {
                    // Example: userId 42, index 3, picked 5 and a String result r give
                    // search("ban_user", 42, 3, 5, r).
                    viewModel5.search("ban_user", id, index2, extra4, extra5);
                }
            }
        }
    }

    @Override
    public retrofit2.Call createCall(MainApi api){
        // The trick screen's handler (kind 6): its view model holds the trick reported.
        final MainViewModel model = ((TrickFragment) this.target).viewModel.trigger.getValue();
        final int index = this.index;
        final String extra = (String) this.extra;
        // Sends the current trick's id with the captured index and text as a "tr_rprt" call for
        // the caller to run.
        retrofit2.Call call = api.submitFensaNex("tr_rprt", model.currentTrick.getTrickId(), index, extra);
        return call;
    }

    @Override
    public void onConnected ( ) {
        switch ( this.kind )
        {
            // Kind 6 handlers land here; the DispatchTask gets mode 1, where the settings case
            // uses 0.
            default:
            {
                final TrickFragment model4 = (TrickFragment) this.target;
                final int index2 = this.index;
                final String extra = (String) this.extra;
                MainViewModel target2 = model4.viewModel.trigger.getValue();
                DispatchTask task1 = new DispatchTask(index2, extra, 1);
                // When the view model has no value, the task is skipped and nothing else happens.
                if (target2 != null) {
                    task1.execute(target2);
                }
                return;
            }
            case 2:
            {
                final CommentFragment model = (CommentFragment) this.target;
                final IntPair extra2 = (IntPair) this.extra;
                int index3 = this.index;
                CommentViewModel commentViewModel = model.viewModel;
                // The pair keeps the first value of the captured pair and puts index in the second
                // slot, e.g. (10, 2) with index 5 becomes (10, 5).
                IntPair pair = new IntPair(extra2.first, index3);
                CommentSession session = commentViewModel.session.getValue();
                CommentReportTask task2 = new CommentReportTask(pair, 1);
                if (session != null) {
                    task2.runReport(session);
                }
                return;
            }
            case 3:
            {
                final SettingsFragment model2 = (SettingsFragment) this.target;
                final int index = this.index;
                final String extra3 = (String) this.extra;
                ThemeSaver target = model2.viewModel.themeData.getValue();
                DispatchTask task3 = new DispatchTask(index, extra3, 0);
                // The theme update below runs even when themeData has no value.
                if (target != null) {
                    task3.execute(target);
                }
                ObservableValue themeState = model2.themeState;
                int fieldId = themeState.fieldId;
                // Listeners are notified only when the index changes, so choosing the same entry
                // twice fires no callback.
                if (fieldId != index) {
                    themeState.fieldId = index;
                    themeState.callbacks.notifyCallbacks(themeState, 181, null);
                    return;
                }
                return;
            }
            case 4:
            {
                final CommentListFragment model3 = (CommentListFragment) this.target;
                final IntPair extra4 = (IntPair) this.extra;
                int index3 = this.index;
                CommentListViewModel commentListViewModel = model3.viewModel;
                IntPair pair1 = new IntPair(extra4.first, index3);
                app.comment.CommentViewModel model5 = commentListViewModel.pageRepository.getValue();
                // Same flow as kind 2, but on the list's page repository and with report mode 3
                // instead of 1.
                CommentReportTask task4 = new CommentReportTask(pair1, 3);
                if (model5 != null) {
                    task4.runReport(model5);
                }
            }
        }
    }

    /**
     * Kind 0 serves onAdLoaded: the binding holds the ad views, index is the layout template and
     * extra is the ad item.
     */
    public AdCallbackHandler ( final ViewDataBinding model, final int index, final AdItem extra ) {
        super();
        this.kind = 0;
        this.target = model;
        this.index = index;
        this.extra = extra;
    }

    public AdCallbackHandler(final CommentFragment model, final IntPair extra, final int index) {
        super();
        this.kind = 2;
        this.target = model;
        this.extra = extra;
        this.index = index;
    }

    public AdCallbackHandler ( final SettingsFragment model, final int index, final String extra ) {
        super();
        this.kind = 3;
        this.target = model;
        this.index = index;
        this.extra = extra;
    }

    public AdCallbackHandler ( final String target, final int index, final String extra ) {
        super();
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    public AdCallbackHandler(final CommentListFragment model, final IntPair extra, final int index) {
        super();
        this.kind = 4;
        this.target = model;
        this.extra = extra;
        this.index = index;
    }

    public AdCallbackHandler(final TrickFragment model, final int index, final String extra) {
        super();
        this.kind = 6;
        this.target = model;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Created by the kind-7 branch of onResult, with the picked value as extra.
     */
    public AdCallbackHandler(final UserDetailFragment model5, final int index, final Integer extra5) {
        super();
        this.kind = 8;
        this.target = model5;
        this.index = index;
        this.extra = extra5;
    }

    public AdCallbackHandler(final UserDetailFragment model4, final ToggleState extra4, final int index) {
        super();
        this.kind = 7;
        this.target = model4;
        this.extra = extra4;
        this.index = index;
    }

    /**
     * Kind 10 is read by no switch. This constructor serves execute().
     */
    public AdCallbackHandler(final TransportSession model, final TransportContext extra, final int index) {
        super();
        this.kind = 10;
        this.target = model;
        this.extra = extra;
        this.index = index;
    }
}
