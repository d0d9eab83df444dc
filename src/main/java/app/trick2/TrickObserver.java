/*
 * Links a TrickFragment to two events. Each new trick from the observed LiveData is stored on the
 * fragment, which is set as the binding's ad model. A choice in a list dialog starts a kind 0
 * request for the current trick with the chosen item's count.
 */
package app.trick2;

import androidx.lifecycle.Observer;

import com.zenlavio.console.object.Trick;

import app.billing.model.TitleIconItem;
import app.dialog.ListDialog;

public final class TrickObserver implements ListDialog.ItemChosenListener, Observer {

    public final TrickFragment fragment;

    @Override
    public void onItemChosen(Object obj) {
        TitleIconItem item = (TitleIconItem) obj;
        TrickViewModel state = fragment.trickState;
        int trickId = fragment.trick.getTrickId();
        int itemId = item.getCount();
        UserTokenStatus status = state.trickSource.getValue();
        // Nothing is sent when the view model holds no UserTokenStatus.
        if (status != null) {
            RequestLauncher.launch(trickId, itemId, 0, status.tokenRequest);
        }
    }

    public TrickObserver(TrickFragment fragment, int trigger) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        fragment.trick = ((Trick) obj);
        fragment.binding.setAdModel(fragment);
    }
}
