/*
 * Runs one action when a view is clicked, chosen by the kind each constructor fixes together with
 * the object it stores. onClick casts target back to the type that matches kind and does a single
 * thing: open a fragment through EventBus, dismiss a dialog, copy text, write a preference flag or
 * start a request. Kind and target are final, so a given listener always repeats the same action,
 * and callers pick the action by which object they pass in.
 */
package com.zenlavio.console.activity.main;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.LinkOpener;
import com.zenlavio.console.helper.ClipboardHelper;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickWithMainText;
import com.zenlavio.console.object.PriteMexFeature;

import app.auth.ConsoleAccountManager;
import app.billing.model.PaymentRecord;
import app.billing.model.ResourceMessage;
import app.binding.ToolbarButtonBinding;
import app.dispatch2.WrappedCallback;
import app.dialog.CheckListDialog;
import app.dialog.ChoiceDialog;
import app.dialog.DonateDialog;
import app.dialog.LinkDialog;
import app.dispatch.IndexedAction;
import app.main.FragmentRef;
import app.main.TrickEventHandler;
import app.main.TrickFragment;
import app.core.error.NullContextException;
import app.faq2.FaqFragment;
import ui.faq.FaqAskFragment;
import app.favorites.FavoritesFragment;
import app.home2.HomeFragment;
import liveevent.EventBus;
import app.menu.PopupMenus;
import app.prefs.PrefWriter;
import app.faq3.Question;
import app.data.section.Alert;
import listitems.ActionItem;
import listitems.SocialAccount;
import app.token.TokenRequests;
import app.trick.TrickDetailFragment;
import app.trick.TrickViewState;
import app.sylevan.BaseTrickFragment;
import config.SpecialPermissions;
import app.userdetail.UserDetailCallbacks;
import app.userdetail.UserDetailFragment;
import prefs.PreferenceHelper;
import pritemex.PriteMexHelper;

/**
 * Click listener that runs the action chosen by {@code kind} on the object it was built with.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and is fixed by the constructor that was called. Java picks
     * the most specific overload from the argument's static type, so a TrickWithMainText passed as
     * such gets 5, while the same object held in a Trick variable gets 15.
     */
    public final int kind;
    /**
     * Cast back in onClick to the type that matches kind. Each constructor sets both fields
     * together, so the cast matches the object that was stored.
     */
    public final Object target;

    public ActionClickListener(Trick target) {
        this.kind = 15;
        this.target = target;
    }

    public ActionClickListener(PaymentRecord target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionClickListener(CheckListDialog target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionClickListener(Alert target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionClickListener(ChoiceDialog target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionClickListener(DonateDialog target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionClickListener(MainActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionClickListener(ActionItem target) {
        this.kind = 11;
        this.target = target;
    }

    public ActionClickListener(LinkDialog target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionClickListener(TrickFragment target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Kind 20 has no case of its own and is handled by the default branch, which casts target to
     * String.
     */
    public ActionClickListener(String target) {
        this.kind = 20;
        this.target = target;
    }

    public ActionClickListener(UserDetailFragment target) {
        this.kind = 19;
        this.target = target;
    }

    public ActionClickListener(SocialAccount target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionClickListener(FavoritesFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public ActionClickListener(FaqFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ActionClickListener(TrickDetailFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public ActionClickListener(TrickWithMainText target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionClickListener(ViewDataBinding target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionClickListener(ToolbarButtonBinding target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionClickListener(Question target) {
        this.kind = 13;
        this.target = target;
    }

    public ActionClickListener(BaseTrickFragment target) {
        this.kind = 18;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns right after its one action, so nothing runs after the switch.
        switch (kind) {
            case 0:{
                MainActivity activity = (MainActivity)target;
                IntentFilter intentFilter = MainActivity.timeTickFilter;
                // Skips reopening when home is already the current fragment, so repeated taps
                // don't open another HomeFragment.
                if (!(activity.getCurrentFragment() instanceof HomeFragment)) {
                    EventBus.openFragmentClass(false, true, true, HomeFragment.class);
                }
                return;
            }
            case 2:{
                PaymentRecord record = (PaymentRecord)target;
                // Opens the detail page of the user that the payment record belongs to, found by
                // that user's id.
                EventBus.openFragment(false, false, true, UserDetailFragment.newInstance(record.getUser().getId()));
                return;
            }
            case 3:{
                Alert alert = (Alert)target;
                // The alert's text is passed to the link opener as the address to open.
                LinkOpener.openLink(MainApplication.getAppContext(), alert.getText(), false);
                return;
            }
            // Kinds 6, 8, 9 and 10 only dismiss the dialog held by their target.
            case 6:{
                ((DonateDialog)target).dialog.dismiss();
                return;
            }
            case 7:{
                // Copies the secondary text currently shown on the toolbar button and passes the
                // copied_message resource to show.
                ClipboardHelper.copyToClipboard(((ToolbarButtonBinding)target).secondaryText.getText().toString(), 
                 ResourceMessage.ofResourceNoArgs(R.string.copied_message));
                return;
            }
            case 10:{
                ((ChoiceDialog)target).dialog.dismiss();
                return;
            }
            case 11:{
                ActionItem item = (ActionItem)target;
                // Posts, with 0 as the first argument, a message made from the resource id stored
                // in the item's kind field.
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(item.kind));
                return;
            }
            case 12:{
                FaqFragment fragment = (FaqFragment)target;
                // When isPlayServicesReady is false, the tap does nothing.
                if (fragment.isPlayServicesReady()) {
                    EventBus.openFragmentClass(true, true, true, FaqAskFragment.class);
                }
                return;
            }
            case 13:{
                Question question = (Question)target;
                int questionId = question.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_key", questionId);
                // This is app.faq.FaqFragment, not the imported app.faq2 FaqFragment that kind 12
                // uses; the question id reaches it under "arg_key".
                Fragment fragment = new app.faq.FaqFragment();
                fragment.setArguments(bundle);
                EventBus.openFragment(true, true, true, fragment);
                return;
            }
            case 14:{
                FavoritesFragment fragment = (FavoritesFragment)target;
                // Only records the flag as true; nothing else changes on screen here.
                PrefWriter.putBoolean(fragment.getContext(), "search_page_snackbar", true);
                return;
            }
            case 15:{
                Trick trick = (Trick)target;
                int trickId = trick.getId();
                // Starts a user token request that carries the trick id paired with action code
                // 13.
                TokenRequests.requestUserToken(new IndexedAction(trickId, 13));
                return;
            }
            case 16:{
                TrickViewState viewState = ((TrickDetailFragment)target).viewModel.state.getValue();
                // The view model may not have a state or a trick yet; if either is missing, the
                // tap is a no-op.
                if (viewState == null) {
                    return;
                }
                Trick trick = viewState.trickSource.getValue();
                if (trick == null) {
                    return;
                }
                // Passes the trick and the "del_add" tag through ActivityCallback to the
                // user-trick request of the current view state.
                viewState.userTrickRequest.startIfIdle(new ActivityCallback(trick, "del_add"));
                return;
            }
            case 17:{
                TrickFragment fragment = (TrickFragment)target;
                // Requests PriteMex feature 3, labelled "Pick Sticker", passing a
                // TrickEventHandler built with code 24 and a FragmentRef to the same fragment.
                PriteMexHelper.requestVipFeature(fragment.getContext(), new PriteMexFeature(3, "Pick Sticker"), null, new TrickEventHandler(fragment, 24), new FragmentRef(fragment));
                return;
            }
            case 18:{
                BaseTrickFragment fragment = (BaseTrickFragment)target;
                PrefWriter.putBoolean(fragment.getContext(), "en_copyright_report_shown", true);
                return;
            }
            case 19:{
                UserDetailFragment fragment = (UserDetailFragment)target;
                // Loads the user's special permissions before permission 9 is checked below.
                SpecialPermissions.load();
                // Stays null unless the permission check below matches.
                PopupMenus.MenuItemSpec[] menuItems = null;
                // the extra menu entries are only offered with permission 9
                if (PreferenceHelper.hasFlag(SpecialPermissions.value, 9)) {
                    menuItems = new PopupMenus.MenuItemSpec[]{
                         new PopupMenus.MenuItemSpec(R.id.user_detail_mod_status, R.string.mult_status), new PopupMenus.MenuItemSpec(R.id.user_detail_delete, R.string.delete)
                    };
                }
                // The popup is anchored on the fragment's menu button and is given
                // UserDetailCallbacks built with code 2, plus the two extra entries or null.
                PopupMenus.showPopupMenu(fragment.getContext(), fragment.binding.menuButton, R.menu.popup_menu_menu_user, menuItems, new UserDetailCallbacks(fragment, 2));
                return;
            }
            case 9:{
                ((CheckListDialog)target).dialog.dismiss();
                return;
            }
            case 8:{
                ((LinkDialog)target).dialog.dismiss();
                return;
            }
            case 4:{
                SocialAccount account = (SocialAccount)target;
                SocialAccount.Listener listener = account.altClickListener;
                // A null alternate-click listener leaves the tap without effect.
                if (listener == null) {
                    return;
                }
                listener.onLink();
                return;
            }
            case 5:{
                // The cast to Trick compiles because TrickWithMainText is a Trick. The tap clears
                // its checked state.
                Trick trick = (TrickWithMainText)target;
                trick.setChecked(false);
                return;
            }
            case 1:{
                ViewDataBinding binding = (ViewDataBinding)target;
                // isVerified may throw NullContextException; then no feature is requested, and the
                // exception is reported instead.
                try {
                    if (ConsoleAccountManager.getInstance().isVerified(null)) {
                        // Only verified accounts are sent to PriteMex feature 11, "Ad Close", with
                        // a WrappedCallback around the binding.
                        PriteMexHelper.requestVipFeature(binding.getRoot().getContext(), new PriteMexFeature(11, "Ad Close"), null, new WrappedCallback(binding), null);
                    }
                    return;
                } catch (NullContextException exception) {
                    ir.tapsell.plus.AppHelpers.report(exception);
                    return;
                }
            }
            default:{
                // Reached for kind 20: the target String is copied, and the user_id_copied message
                // is passed along.
                ClipboardHelper.copyToClipboard((String)target, ResourceMessage.ofResourceNoArgs(R.string.user_id_copied));
                return;
            }
        }
    }
}
