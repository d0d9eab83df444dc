/*
 * One class serves ModeratorFragment as list observer, status observer, result callback and dialog
 * factory; mode picks the onChanged branch.
 */
package app.sylevan;

import androidx.lifecycle.Observer;

import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.Trick;

import callback.Callback;

import app.dialog.BaseDialog;

import liveevent.EventBus;

import androidx.paging.PagedList;

import app.state2.FlaggedLiveData;

import app.trick.TrickDetailFragment;

import gamelist.adapter.LayoutAnimationHelper;

public final class ModeratorObserver implements Observer, Callback, LiveDialogHolder.DialogFactory {

    public final int mode;
    public final ModeratorFragment fragment;

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // Mode 0: a non-null paged list restarts the layout animation and is handed to the
                // grid adapter.
                ModeratorFragment mf = fragment; PagedList st = ((PagedList) obj);
                if (st != null) {
                    LayoutAnimationHelper.refreshLayoutAnimation(mf.rootBinding.recyclerView);
                    mf.controller.submitList(st);
                }
                break;
            default:
                // Every other mode treats the value as FlaggedLiveData and binds it to
                // pendingActions, with a new mode-3 instance as the dialog factory.
                FlaggedLiveData holder = (FlaggedLiveData) obj;
                if (holder != null) {
                    fragment.pendingActions.bind(fragment, holder, new ModeratorObserver(fragment, 3), null);
                }
        }
    }

    @Override
    public void onResult(Object action) {
        // Marks the trick as seen before opening its detail screen.
        Trick trick = (Trick) action;
        trick.setSeenBefore(true);
        TrickDetailFragment f = TrickDetailFragment.newInstance(trick);
        EventBus.openFragment(true, true, true, f);
    }

    @Override
    public BaseDialog createDialog(Object visitor) {
        // Ignores visitor and returns the fragment's ads manager.
        return fragment.getAdsManager();
    }

    public ModeratorObserver(ModeratorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
