/*
 * A single handler class implements several callback interfaces for the comment list, and the type
 * given at construction picks its behaviour. The fragment makes one instance per role: selection
 * scrolling, pull-to-refresh, dialog creation for types 11 and 12, and LiveData observation for
 * types 2 to 8 and a default. The observer branches for types 3, 4 and 6 bind a dialog holder to a
 * flagged event and pass a new handler of type 13, 11 or 12 to build the dialog, so each pair must
 * stay in step. Most branches read fragment fields such as binding, adapter and viewModel, which
 * must already be set.
 */
package app.comment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.customView.RtlGridLayout;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.PriteMexFeature;

import app.dialog.BaseDialog;
import app.dialog.ChoiceDialog;
import app.dialog.InputDialog;

import app.state2.FlaggedLiveData;

import fragments.BaseFragment;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.SelectionState;

import messages.Message;

import model.CommentPayload;
import app.billing.model.IntPair;

import net.ellazo.PositionedValue;

import androidx.paging.PagedList;

import refresh.PagerCallbacks;

import app.state.MenuItemSpec;

import pritemex.PriteMexHelper;

public final class CommentEventHandler implements SelectionState.SelectionListener, PagerCallbacks.PagerListener, Observer, BaseFragment.ConnectedListener, LiveDialogHolder.DialogFactory {
    public final int type;
    public final CommentListFragment fragment;

    public CommentEventHandler(CommentListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * An offset of 0 puts the selected item at the top of the visible area; the list's layout
     * manager must be an RtlGridLayout, or the cast fails.
     */
    @Override
    public void onSelected(int position) {
        ((RtlGridLayout) this.fragment.binding.listView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Refresh restarts the comment pager of the current repository, and does nothing when
     * pageRepository holds no value.
     */
    @Override
    public void onRefresh() {
        CommentViewModel repository = this.fragment.viewModel.pageRepository.getValue();
        if (repository != null) {
            repository.commentCache.refresh();
        }

    }

    /**
     * On reconnect, the current repository is handed to a fixed router entry; this is skipped when
     * no repository is set.
     */
    @Override
    public void onConnected() {
        CommentViewModel repository = this.fragment.viewModel.pageRepository.getValue();
        CallbackRouter router = CallbackRouter.VARIANT_13;
        if (repository != null) {
            router.dispatch(repository);
        }

    }

    /**
     * Builds the dialog that a LiveDialogHolder shows for an event: type 11 gives an editable
     * comment input, type 12 a choice dialog for a pair, and any other type, including 13, the
     * fragment's ads manager.
     */
    @Override
    public BaseDialog createDialog(Object value) {
        switch (this.type) {
            case 11: {
                CommentListFragment target = this.fragment;
                CommentPayload payload = (CommentPayload) value;
                // The title joins two strings on separate lines, the second in parentheses.
                String title = String.format("%s\n(%s)", target.getString(2131821133), target.getString(2131821343));
                // The payload text pre-fills the input, and confirmation goes to an
                // ActionDispatcher that carries the same payload.
                InputDialog dialog = new InputDialog(target.getContext(), title, payload.text, target.getString(2131821130), 2131821198, 2131820628, true);
                dialog.listener = new ActionDispatcher(target, payload);
                return dialog;
            }
            case 12: {
                CommentListFragment target = this.fragment;
                IntPair pair = (IntPair) value;
                // Only pair.second reaches the dialog builder, while the whole pair goes, with the
                // fragment, to ActionDispatcher2.
                return ChoiceDialog.createItemDialog(target.getContext(), pair.second, new ActionDispatcher2(target, pair));
            }
            default: {
                BaseFragment target = this.fragment;
                return target.getAdsManager();
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (this.type) {
            case 2: {
                CommentListFragment target = this.fragment;
                PagedList list = (PagedList) value;
                // A null list is ignored, so the refresh indicator is stopped only when a real
                // list arrives.
                if (list != null) {
                    // The layout animation is reset before the list is submitted, and refreshing
                    // stops only after the list has been handed over.
                    LayoutAnimationHelper.refreshLayoutAnimation(target.binding.listView);
                    target.adapter.submitList(list);
                    PagerCallbacks.stopRefreshing(target.binding.refreshLayout);
                }
                return;
            }
            case 3: {
                CommentListFragment target = this.fragment;
                FlaggedLiveData event = (FlaggedLiveData) value;
                if (event != null) {
                    // Upload events bind with a type 13 handler, whose createDialog falls to the
                    // default branch and returns the ads manager.
                    target.uploadEvents.bind(target, event, new CommentEventHandler(target, 13), null);
                }
                return;
            }
            case 4: {
                CommentListFragment target = this.fragment;
                FlaggedLiveData event = (FlaggedLiveData) value;
                if (event != null) {
                    // Comment events open the input dialog through a type 11 handler.
                    target.commentEvents.bind(target, event, new CommentEventHandler(target, 11), null);
                }
                return;
            }
            // Types 5 and 7 follow a request's position: the confirm button of the open dialog is
            // disabled while the position is START and enabled otherwise, and nothing changes when
            // no dialog is open.
            case 5: {
                CommentListFragment target = this.fragment;
                PositionedValue.Position position = (PositionedValue.Position) value;
                LiveDialogHolder holder = target.commentEvents;
                if (holder != null) {
                    BaseDialog dialog = holder.dialog;
                    if (dialog != null) {
                        ((InputDialog) dialog).setConfirmEnabled(position != PositionedValue.Position.START);
                    }
                }
                return;
            }
            case 6: {
                CommentListFragment target = this.fragment;
                FlaggedLiveData event = (FlaggedLiveData) value;
                if (event != null) {
                    // Error events open a choice dialog through a type 12 handler.
                    target.errorEvents.bind(target, event, new CommentEventHandler(target, 12), null);
                }
                return;
            }
            case 7: {
                CommentListFragment target = this.fragment;
                PositionedValue.Position position = (PositionedValue.Position) value;
                LiveDialogHolder holder = target.errorEvents;
                if (holder != null) {
                    BaseDialog dialog = holder.dialog;
                    if (dialog != null) {
                        // The cast relies on the errorEvents dialog having been built by the type
                        // 12 handler.
                        ChoiceDialog choiceDialog = (ChoiceDialog) dialog;
                        boolean enabled = position != PositionedValue.Position.START;
                        choiceDialog.binding.firstButton.setEnabled(enabled);
                    }
                }
                return;
            }
            case 8: {
                CommentListFragment target = this.fragment;
                MenuItemSpec spec = (MenuItemSpec) value;
                // A null spec leaves the header unchanged.
                if (spec != null) {
                    target.headerLayout.showState(spec);
                }
                return;
            }
            default: {
                Fragment target = this.fragment;
                Message event = (Message) value;
                boolean handled = event.consumed;
                // the event is consumed once; a removed self comment offers the VIP feature
                if (!handled) {
                    Object content = event.content;
                    if (content != null) {
                        if (handled) {
                            content = null;
                        } else {
                            event.consumed = true;
                        }
                        Boolean removed = (Boolean) content;
                        // The helper may return null, and then no dialog is shown.
                        BaseDialog dialog = PriteMexHelper.createPriteMexDialog(target.getContext(), new PriteMexFeature(17, "Remove SelfTrick Comment"), null);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
        }
    }

}
