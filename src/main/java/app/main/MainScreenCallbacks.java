/*
 * One class serves many fragment callbacks, and the int type fixed at construction decides which
 * behaviour some of its methods take. createDialog builds a dialog for each type. accept either
 * fills the content view from loaded TrickMainContent (type 2) or shows a banner state. onResult,
 * onConfirm and onConnected forward to the MainViewModel held in the fragment's viewModel.trigger.
 * Methods that don't switch on type act the same for every type, so the caller must choose the
 * type that matches the interface it registers this instance for.
 */
package app.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenlavio.console.activity.main.CoinConfirmListener;
import com.zenlavio.console.activity.main.FrameSetParser;
import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;
import com.zenlavio.console.object.PriteMexFeature;

import actions.ActionDispatcher;
import app.adapters.ChoiceAdapter;
import callback.Callback;
import catalog.CoinCatalog;
import app.dialog.BaseDialog;
import app.dialog.ChoiceDialog;
import app.dialog.CoinListDialog;
import app.dialog.GrayIconAlertDialog;
import app.dialog.DialogFactory;
import app.dispatch.MultiActionHandler;
import app.dispatch.MultiCallback;
import fragments.BaseFragment;
import app.billing.model.ItemData;
import app.billing.model.LabelCount;
import app.trick2.RequestLauncher;
import app.state.MenuItemSpec;
import pritemex.PriteMexHelper;

import java.util.List;
import java.util.stream.Collectors;

public final class MainScreenCallbacks implements LiveDialogHolder.CloseListener,
        LiveDialogHolder.DialogFactory, BaseFragment.ConnectedListener, Callback,
        GrayIconAlertDialog.ConfirmListener, ChoiceAdapter.ChoiceListener,
        ChoiceDialog.ItemPickListener {
    public final TrickFragment fragment;
    /**
     * Selects the branch taken in createDialog, close and accept; a value not matched there goes
     * to the default branch.
     */
    public final int type;

    @Override
    public final BaseDialog createDialog(Object obj) {
        // The confirm dialogs of type 1 and of the default branch share this cancel text resource.
        Integer cancelText = 2131820628;
        switch (this.type) {
            case 1: {
                int i = TrickFragment.DEFAULT_ID;
                String title = this.fragment.requireContext().getString(2131820751);
                // Confirming goes to a new instance of type 10, whose onConfirm dispatches
                // CONFIRM_ACTION to the view model.
                return new GrayIconAlertDialog(this.fragment.getContext(), title, null,
                        Integer.valueOf(2131820648), cancelText, new MainScreenCallbacks(this.fragment, 10));
            }
            case 4: {
                BaseFragment baseFragment = this.fragment;
                int i = TrickFragment.DEFAULT_ID;
                // Type 4 builds no dialog. It returns the fragment's ads manager, which must be
                // assignable to BaseDialog for this return.
                return baseFragment.getAdsManager();
            }
            // Coin list built from CoinCatalog. Selections go through a MultiCallback wrapping
            // FrameSetParser.VARIANT_10.
            case 5: {
                Fragment fragment = this.fragment;
                int i = TrickFragment.DEFAULT_ID;
                Context context = fragment.getContext();
                FrameSetParser parser = FrameSetParser.VARIANT_10;
                List<ItemData> list = CoinCatalog.getItems();
                CoinListDialog dialog = new CoinListDialog(context, list);
                dialog.coinListener = new MultiCallback((DialogFactory.ItemSelectListener) parser);
                return dialog;
            }
            default: {
                // The default type expects obj to be a Trick. Its dislike count is formatted into
                // the title (a count of 5 gives a title with 5), and CoinConfirmListener receives
                // the trick on confirm.
                Trick trick = (Trick) obj;
                int i = TrickFragment.DEFAULT_ID;
                String title = this.fragment.requireContext().getString(2131820752, Integer.valueOf(trick.getDislikeCount()));
                String message = this.fragment.requireContext().getString(2131820750);
                return new GrayIconAlertDialog(this.fragment.getContext(), title, message,
                        Integer.valueOf(2131821349), cancelText, new CoinConfirmListener(this.fragment, trick));
            }
        }
    }

    @Override
    public final void onConnected() {
        // When trigger holds no model yet, the connected event is dropped, not queued.
        MainViewModel vm = this.fragment.viewModel.trigger.getValue();
        MultiActionHandler action = MultiActionHandler.KIND_13;
        if (vm != null)
            action.onAction(vm);
    }

    @Override
    public void onConfirm() {
        MainViewModel vm = this.fragment.viewModel.trigger.getValue();
        ActionDispatcher action = ActionDispatcher.CONFIRM_ACTION;
        if (vm != null)
            action.dispatch(vm);
    }

    @Override
    public void onItemPicked(int position, String item) {
        int i = TrickFragment.DEFAULT_ID;
        // The picked position and item are wrapped in an AdCallbackHandler and passed to
        // checkConnection, not acted on here.
        this.fragment.checkConnection(new AdCallbackHandler(this.fragment, position, item));
    }

    @Override
    public void onResult(Object o) {
        LabelCount labelCount = (LabelCount) o;
        // Both the view model holder and the current trick must exist; otherwise the result is
        // dropped.
        if (this.fragment.viewModel == null || this.fragment.trick == null) return;

        int count = labelCount.getCount();
        int i = this.fragment.trick.getId();
        String label = labelCount.getLabel();
        MainViewModel vm = this.fragment.viewModel.trigger.getValue();
        if (vm == null) return;
        // sessionName is set before the launch because the type-4 transformer behind fetchState
        // formats it into its success message. For example, label "x" with count 3 on trick 7
        // launches with 3, 7 and 2 on userSource.
        vm.sessionName = label;
        RequestLauncher.launch(count, i, 2, vm.userSource);
    }

    public void showPriteMex() {
        Fragment fragment = this.fragment;
        int i = TrickFragment.DEFAULT_ID;
        // Without a context no VIP request is made, so a detached fragment does nothing here.
        if (fragment.getContext() == null) return;

        PriteMexFeature feature = new PriteMexFeature(11,
                "Ad Close");
        PriteMexHelper.requestVipFeature(fragment.getContext(), feature, fragment.
                getString(2131820755), null, null);
    }

    /** An interstitial closed: the type-11 listener offers the "Ad Close" VIP feature. */
    public void onAdClosed() {
        showPriteMex();
    }

    /** A full-screen ad dismissed: as onAdClosed. */
    public void onAdDismissed() {
        showPriteMex();
    }

    @Override
    public final void close() {
        // Both branches resume the timer, so closing restarts it whatever the type.
        switch (this.type) {
            case 0: {
                int i = TrickFragment.DEFAULT_ID;
                this.fragment.setTimerRunning(true);
                return;
            }
            default: {
                int i = TrickFragment.DEFAULT_ID;
                this.fragment.setTimerRunning(true);
                return;
            }
        }
    }

    public final void accept(Object o) {
        switch (this.type) {
            case 2: {
                TrickMainContent mainContent = (TrickMainContent) o;
                // Type 2 receives loaded content. The text items go to the adapter and the scroll
                // view is made visible (0 is View.VISIBLE) before the pending bindings run.
                this.fragment.contentAdapter.setItems(this.fragment.getContext(), mainContent.getTextItems());
                this.fragment.binding.scroll.setVisibility(0);
                this.fragment.binding.setQuery(mainContent.getContentText());
                if (mainContent.getSticker() != null)
                    this.fragment.selectedItem.set(mainContent.getSticker());
                this.fragment.binding.setVisible(mainContent.hasDonateDetails());
                this.fragment.binding.executePendingBindings();
                // Ads are considered only when the unrelated list is non-empty and its first entry
                // is non-null. The first entry with type 0 is inflated in place through
                // AdViewConsumer, and the entries passing ItemFilter go to tryShowAd starting at
                // index 0.
                if (mainContent.getUnrelatedItems() != null && mainContent.getUnrelatedItems().size() > 0 &&
                        mainContent.getUnrelatedItems().get(0) != null) {
                    mainContent.getUnrelatedItems().stream().filter(SuccessResultFilter.INSTANCE).findFirst()
                            .ifPresent(new AdViewConsumer(this.fragment));
                    List list = (List) mainContent.getUnrelatedItems().stream()
                            .filter(ItemFilter.INSTANCE).collect(Collectors.toList());
                    if (list.size() > 0) this.fragment.tryShowAd(list, 0);
                }
                // The timer resumes only after the content and ads are in place.
                this.fragment.setTimerRunning(true);
                return;
            }
            default: {
                // Any other type treats the value as a MenuItemSpec and hands it to the banner
                // helper.
                MenuItemSpec menuItemSpec = (MenuItemSpec) o;
                this.fragment.bannerHelper.showState(menuItemSpec);
                return;
            }
        }
    }

    /**
     * Every type stores the fragment the same way; the branches differ only by their case label.
     */
    public MainScreenCallbacks(TrickFragment fragment, int type) {
        this.type = type;
        switch (type) {
            case 1: {
                this.fragment = fragment;
                return;
            }
            case 2: {
                this.fragment = fragment;
                return;
            }
            case 3: {
                this.fragment = fragment;
                return;
            }
            case 4: {
                this.fragment = fragment;
                return;
            }
            case 5: {
                this.fragment = fragment;
                return;
            }
            case 6: {
                this.fragment = fragment;
                return;
            }
            case 7: {
                this.fragment = fragment;
                return;
            }
            case 8: {
                this.fragment = fragment;
                return;
            }
            case 9: {
                this.fragment = fragment;
                return;
            }
            case 10: {
                this.fragment = fragment;
                return;
            }
            case 11: {
                this.fragment = fragment;
                return;
            }
            case 12: {
                this.fragment = fragment;
                return;
            }
            case 13: {
                this.fragment = fragment;
                return;
            }
            default: {
                this.fragment = fragment;
                return;
            }
        }
    }
}
