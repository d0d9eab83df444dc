/*
 * Routes ProfileFragment's LiveData updates by kind and builds its input dialogs. Kind 0 receives
 * the result holder and binds it to the fragment's LiveDialogHolder, with a kind 3 router as the
 * dialog factory. Kind 1 enables the open dialog's confirm button from the account state. Kind 2
 * diffs the new item list into the adapter. createDialog stores the InputDialog it builds in
 * ProfileFragment.summaryItem, which is where kind 1 later finds it.
 */
package account;

import androidx.lifecycle.Observer;

import app.billing.model.SelectionHolder;

import app.dialog.BaseDialog;
import app.dialog.InputDialog;

import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.helper.LiveDialogHolder;

import app.state2.FlaggedLiveData;

import app.adapters.MixedItemAdapter;

import gamelist.adapter.HomeActionDispatcher;
import gamelist.adapter.ListDiffCallback;

import net.ellazo.PositionedValue;

import java.util.List;

public final class ProfileEventRouter implements Observer, LiveDialogHolder.DialogFactory {
    public final int kind;
    public final ProfileFragment owner;

    public ProfileEventRouter(ProfileFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object b) {
        switch (this.kind) {
            case 0:
                ProfileFragment ProfileFragment = this.owner;
                // A null holder is skipped, so nothing is bound until the result LiveData carries
                // one.
                FlaggedLiveData<SelectionHolder> baseViewModelHolder = (FlaggedLiveData<SelectionHolder>) b;
                if (baseViewModelHolder != null)
                    ProfileFragment.errorHandler.bind(ProfileFragment,
                            baseViewModelHolder, new ProfileEventRouter(ProfileFragment, 3), null);
                return;
            case 1:
                ProfileFragment ProfileFragment2 = this.owner;
                PositionedValue.Position playStatus = (PositionedValue.Position) b;
                InputDialog premiumUpdateDialog2 = ProfileFragment2.summaryItem;
                if (premiumUpdateDialog2 != null)
                    premiumUpdateDialog2.setConfirmEnabled(playStatus != null && playStatus == PositionedValue.Position.END);
                return;
            default: {
                ProfileFragment = this.owner;
                List mixedItems2 = (List) b;
                MixedItemAdapter mixedItemAdapter = ProfileFragment.adapter;
                // A null list leaves the adapter's items unchanged and only redraws. Otherwise the
                // diff against the current items is applied first.
                if (mixedItems2 == null) {
                    mixedItemAdapter.notifyDataSetChanged();
                } else {
                    ListDiffCallback.applyDiff(mixedItemAdapter,
                            mixedItemAdapter.items, mixedItems2, HomeActionDispatcher.loadRecent);
                    mixedItemAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public BaseDialog createDialog(Object obj) {
        ProfileFragment ProfileFragment = this.owner;
        SelectionHolder options = (SelectionHolder) obj;
        String str4 = "";
        // The default text stays empty unless defaultValue is a non-zero resource id, which is
        // then resolved to its string.
        if (options.defaultValue != null && options.defaultValue.intValue() != 0)
            str4 = ProfileFragment.getString(options.defaultValue);
        InputDialog premiumUpdateDialog2 = new InputDialog(ProfileFragment.getContext(),
                ProfileFragment.getString(options.maxLength), options.title,
                str4, 2131821162, 2131820628, options.multiline);
        ProfileFragment.summaryItem = premiumUpdateDialog2;
        premiumUpdateDialog2.listener = new ActionDispatcher2(ProfileFragment, options);
        return premiumUpdateDialog2;
    }
}
