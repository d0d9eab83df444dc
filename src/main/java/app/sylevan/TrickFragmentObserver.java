/*
 * One observer class wired into BaseTrickFragment for list updates, result holders, chosen games,
 * pull-to-refresh, search and dialogs. kind picks the onChanged branch; the other methods behave
 * the same for every kind.
 */
package app.sylevan;

import androidx.lifecycle.Observer;

import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.SearchInputHelper;
import com.zenlavio.console.object.Trick;

import callback.Callback;

import app.dialog.BaseDialog;
import refresh.PagerCallbacks;
import app.billing.model.GameWrapper;
import liveevent.EventBus;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;

import app.trick.TrickDetailFragment;

import gamelist.adapter.LayoutAnimationHelper;

public final class TrickFragmentObserver implements Observer, SearchInputHelper.SearchListener, Callback, PagerCallbacks.PagerListener, LiveDialogHolder.DialogFactory {

    public final int kind;
    public final BaseTrickFragment fragment;

    public TrickFragmentObserver(BaseTrickFragment trickFragment, int mode) {
        kind = mode;
        // Every kind takes the default branch, so fragment is always assigned.
        switch (mode) {
            default:
                fragment = trickFragment;
        }
    }

    @Override
    public void onRefresh() {
        BaseTrickFragment btf = fragment;
        // When the session holds no loader yet, refresh does nothing.
        TrickLoader loader = btf.viewModel.session.getValue();
        if (loader != null) {
            loader.tricksCache.refresh();
        }
    }

    @Override
    public void search(String query) {
        // Reloads through the view model using the config's adapter settings and the typed query.
        BaseTrickFragment btf = fragment; btf.viewModel.load(btf.config.adapterConfig, query);
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0: a non-null list restarts the list animation, goes to the adapter and
                // stops the refresh indicator.
                BaseTrickFragment btf = fragment; PagedList state = (PagedList) obj;
                if (state != null) {
                    LayoutAnimationHelper.refreshLayoutAnimation(btf.binding.list);
                    btf.adapter.submitList(state);
                    PagerCallbacks.stopRefreshing(btf.binding.refreshLayout);
                }
                break;
            case 1:
                // Kind 1 binds the holder to resultHolder, with a new kind-6 instance as the
                // dialog factory.
                FlaggedLiveData holder = (FlaggedLiveData) obj;
                if (holder != null) {
                    fragment.resultHolder.bind(fragment, holder, new TrickFragmentObserver(fragment, 6), null);
                }
                break;
            default:
                // Any other kind passes the value, null included, to the config's onGameChosen;
                // the game fragments shown return early on null.
                GameWrapper game = (GameWrapper) obj; SyleVanParams.AdapterConfig.AdapterCallbacks cb = fragment.config.adapterConfig.callbacks;
                cb.onGameChosen(fragment, game);
        }
    }

    @Override
    public BaseDialog createDialog(Object visitor) {
        return fragment.getAdsManager();
    }


    @Override
    public void onResult(Object action) {
        Trick trick = (Trick) action;
        trick.setSeenBefore(true);
        EventBus.openFragment(true, true, true, TrickDetailFragment.newInstance(trick));
    }

}
