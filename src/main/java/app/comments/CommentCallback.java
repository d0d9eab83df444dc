/*
 * Serves as one callback object for many roles in CommentFragment: LiveData observer, connection,
 * selection and pull-to-refresh listener, dialog factory and dialog progress listener. The kind
 * given at construction picks the branch inside createDialog and onChanged, while onSelected,
 * onRefresh and onConnected ignore it and always act on the owner. CommentFragment registers kinds
 * 0 to 5 as observers of its view model, kind 7 for selection and kind 8 for refresh, and
 * CommentActionListener passes kind 11 to the connection check. The observer branches create kinds
 * 9, 10 and 12 as dialog factories, and the kind 9 dialog gets a kind 13 instance as its listener.
 */
package app.comments;

import androidx.lifecycle.Observer;

import app.billing.model.FloatStringPair;
import app.billing.model.IntPair;
import app.dialog.BaseDialog;
import app.dialog.ChoiceDialog;
import app.dialog.ObservableDialog;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.customView.RtlGridLayout;
import com.zenlavio.console.helper.LiveDialogHolder;

import fragments.BaseFragment;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.SelectionState;

import net.ellazo.PositionedValue;

import refresh.PagerCallbacks;

public final class CommentCallback implements Observer, BaseFragment.ConnectedListener, SelectionState.SelectionListener, PagerCallbacks.PagerListener, LiveDialogHolder.DialogFactory, ObservableDialog.ProgressListener {
    /**
     * onChanged casts obj according to this value, so an observer's kind must match the LiveData
     * it is attached to.
     */
    public final int kind;
    public final CommentFragment owner;

    public CommentCallback(CommentFragment obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Scrolls so that adapter position i sits at the top with no offset. The cast requires the
     * list's layout manager to be an RtlGridLayout.
     */
    @Override
    public void onSelected(int i) {
        ((RtlGridLayout) this.owner.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
    }

    @Override
    public void onRefresh() {
        // Reloads the comment pager of the current session. With no session, the refresh request
        // is dropped.
        CommentSession session = this.owner.viewModel.session.getValue();
        if (session != null) {
            session.commentEvents.refresh();
        }
    }

    @Override
    public void onConnected() {
        // Sends the current session to FileEntryTaskRouter.VARIANT_4. A null session means nothing
        // is sent.
        CommentSession session = this.owner.viewModel.session.getValue();
        FileEntryTaskRouter router = FileEntryTaskRouter.VARIANT_4;
        if (session != null) {
            router.dispatch(session);
        }
    }

    @Override
    public BaseDialog createDialog(Object obj) {
        switch (this.kind) {
            case 9:
                CommentFragment commentFragment = this.owner;
                FloatStringPair floatStringPair = (FloatStringPair) obj;
                int i = CommentFragment.defaultIndex;
                // Kind 9 serves dialogEvents. The pair's score and label seed the dialog, and the
                // kind 2 observer later toggles its submit button.
                ObservableDialog observableDialog = new ObservableDialog(commentFragment.getContext(), 2131820830, 2131820829, floatStringPair.score, floatStringPair.label);
                observableDialog.listener = new CommentCallback(commentFragment, 13);
                return observableDialog;
            case 10:
                CommentFragment commentFragment2 = this.owner;
                IntPair intPair = (IntPair) obj;
                int i2 = CommentFragment.defaultIndex;
                // Kind 10 serves shareEvents. Without a context no dialog can be built, so null is
                // returned instead.
                if (commentFragment2.getContext() == null) {
                    return null;
                }
                return ChoiceDialog.createItemDialog(commentFragment2.getContext(), intPair.second, new ActivityCallback(commentFragment2, intPair));
            default:
                // This branch is reached by kind 12, which is bound to refreshEvents, whose
                // payload is Void. It returns the owner's ads manager as the dialog.
                BaseFragment baseFragment = this.owner;
                Void empty = (Void) obj;
                int i3 = CommentFragment.defaultIndex;
                return baseFragment.getAdsManager();
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CommentFragment commentFragment = this.owner;
                PagedList fragmentState = (PagedList) obj;
                int i = CommentFragment.defaultIndex;
                // Kind 0 receives each new page list of comments. A null list is skipped entirely,
                // so the refresh indicator is only stopped once a real list arrives.
                if (fragmentState != null) {
                    LayoutAnimationHelper.refreshLayoutAnimation(commentFragment.binding.recyclerView);
                    commentFragment.adapter.submitList(fragmentState);
                    PagerCallbacks.stopRefreshing(commentFragment.binding.refreshLayout);
                }
                return;
            }
            case 1: {
                CommentFragment commentFragment = this.owner;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                // Kind 1 hands each sessionResult event to dialogEvents together with a kind 9
                // factory.
                commentFragment.dialogEvents.bind(commentFragment, flaggedLiveData, new CommentCallback(commentFragment, 9), null);
                return;
            }
            case 2: {
                CommentFragment commentFragment = this.owner;
                PositionedValue.Position position = (PositionedValue.Position) obj;
                BaseDialog baseDialog = commentFragment.dialogEvents.dialog;
                if (baseDialog != null) {
                    // The cast holds because, in the code shown, dialogEvents is bound only with
                    // the kind 9 factory, which builds an ObservableDialog.
                    ObservableDialog observableDialog = (ObservableDialog) baseDialog;
                    // The button stays disabled while the request is starting
                    observableDialog.binding.submitButton.setEnabled(position != PositionedValue.Position.START);
                }
                return;
            }
            case 3: {
                CommentFragment commentFragment = this.owner;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                // Kind 3 hands reportResult events to shareEvents with a kind 10 factory, which
                // builds a ChoiceDialog.
                commentFragment.shareEvents.bind(commentFragment, flaggedLiveData, new CommentCallback(commentFragment, 10), null);
                return;
            }
            case 4: {
                CommentFragment commentFragment = this.owner;
                PositionedValue.Position position = (PositionedValue.Position) obj;
                LiveDialogHolder<IntPair> shareEvents = commentFragment.shareEvents;
                // Kind 4 follows stateResult and, like kind 2, disables the choice dialog's first
                // button while the position is START. Both the holder and its dialog may be
                // absent.
                if (shareEvents != null) {
                    BaseDialog baseDialog = shareEvents.dialog;
                    if (baseDialog != null) {
                        ChoiceDialog choiceDialog = (ChoiceDialog) baseDialog;
                        choiceDialog.binding.firstButton.setEnabled(position != PositionedValue.Position.START);
                    }
                }
                return;
            }
            default: {
                CommentFragment commentFragment = this.owner;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                int i = CommentFragment.defaultIndex;
                // Kind 5, and any other kind, hands non-null deleteResult events to refreshEvents
                // with a kind 12 factory.
                if (flaggedLiveData != null) {
                    commentFragment.refreshEvents.bind(commentFragment, flaggedLiveData, new CommentCallback(commentFragment, 12), null);
                }
                return;
            }
        }
    }
}
