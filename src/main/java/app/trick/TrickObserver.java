/*
 * Serves as several observers for TrickDetailFragment, with the kind given at construction
 * choosing the onChanged branch and the type the value is cast to. Kind 0 shows the trick name,
 * linked when another user owns it; kind 1 sets the pager visibility and toolbar state; kind 2
 * binds share-result events to the fragment's dialogEvent, using a kind-4 instance whose
 * createDialog builds the dialog; any other kind hands the report result to UserStats.loadBoolean.
 */
package app.trick;

import androidx.lifecycle.Observer;

import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;
import app.dialog.BaseDialog;
import app.dispatch.UserStats;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;
import pritemex.PriteMexHelper;

import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.PriteMexFeature;

import ir.tapsell.plus.AppHelpers;

/**
 * Observer is raw, so a kind paired with the wrong live data fails with ClassCastException at the
 * cast.
 */
public final class TrickObserver implements Observer, LiveDialogHolder.DialogFactory {
    public final int kind;
    public final TrickDetailFragment owner;

    public TrickObserver(TrickDetailFragment trickDetailFragment, int i) {
        this.kind = i;
        this.owner = trickDetailFragment;
    }

    /**
     * Ignores the Void payload and builds the dialog from the owner's context, so the owner must
     * still be attached.
     */
    @Override
    public BaseDialog createDialog(Object obj) {
        final TrickDetailFragment trickDetailFragment = this.owner;
        final Void obj2 = (Void) obj;
        final int i = TrickDetailFragment.DEFAULT_TAB;
        return PriteMexHelper.createPriteMexDialog(trickDetailFragment.getContext(), new PriteMexFeature(9, "Bookmark Trick"), null);
    }

    @Override
    public void onChanged(Object obj) {
        final int kind = this.kind;
        // Flag set to 1 only when the viewer is known not to own the trick; noLinkValue stays null
        // and fills the title id otherwise.
        int notOwner = 0;
        Integer noLinkValue = null;
        LinkItem linkItem = null;
        switch (kind) {
            case 0: {
                final TrickDetailFragment fragment = this.owner;
                final Trick trick = (Trick) obj;
                final int defaultTab = TrickDetailFragment.DEFAULT_TAB;
                // A null trick leaves the message text unchanged.
                if (trick != null) {
                    // Any other point unit leaves linkItem null and shows the plain name.
                    if (trick.getPointUnit() == 1) {
                        // The link is only active when the trick belongs to another user
                        try {
                            // A null account id becomes 0, so with trick user 15 and no account
                            // the viewer counts as another user, while with account 15 it counts
                            // as the owner.
                            if (trick.getUserId() != ObjectUtils.firstNonNull(ConsoleAccountManager.getInstance().getAccountId(fragment.getContext()), Integer.valueOf(0)).intValue()) {
                                notOwner = 1;
                            }
                        } catch (NullContextException e) {
                            // A missing context is reported and leaves notOwner at 0, so the link
                            // is built without a title id or click listener.
                            AppHelpers.report(e);
                        }
                        linkItem = new LinkItem(LinkItem.LinkType.TRICK, "tr_",
                                notOwner != 0 ? Integer.valueOf(trick.getGameTitleId()) : noLinkValue, trick.getTrickId());
                        if (notOwner != 0) {
                            linkItem.clickListener = new ActionClickListener(trick);
                        }
                    }
                    fragment.showMessageText(trick.getTrickName(), true, linkItem);
                }
                return;
            }
            case 1: {
                final TrickDetailFragment fragment = this.owner;
                final MenuItemSpec spec = (MenuItemSpec) obj;
                final int defaultTab = TrickDetailFragment.DEFAULT_TAB;
                if (spec != null) {
                    // 4 keeps the pager invisible until the spec equals the empty (loaded) spec; 0 makes it
                    // visible.
                    fragment.binding.viewPager.setVisibility(!spec.equals(MenuItemSpec.empty()) ? 4 : 0);
                    // The toolbar state follows every non-null spec, including the empty one that
                    // shows the pager.
                    fragment.tabsHelper.showState(spec);
                }
                return;
            }
            case 2: {
                final TrickDetailFragment fragment = this.owner;
                final FlaggedLiveData event = (FlaggedLiveData) obj;
                // The kind-4 instance only serves as the dialog factory here, not as an observer.
                fragment.dialogEvent.bind(fragment, event, new TrickObserver(fragment, 4), null);
                return;
            }
            // Reached by kind 3 (the report result) and any kind other than 0, 1 and 2.
            default: {
                final TrickDetailFragment fragment = this.owner;
                final FlaggedLiveData event = (FlaggedLiveData) obj;
                final int defaultTab = TrickDetailFragment.DEFAULT_TAB;
                // Wraps the fragment and its event in ActionDispatcher2, which
                // UserStats.loadBoolean receives as its callback.
                UserStats.loadBoolean(new ActionDispatcher2(fragment, event));
                return;
            }
        }
    }
}
