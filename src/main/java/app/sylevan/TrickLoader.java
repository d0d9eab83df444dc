package app.sylevan;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.object.Trick;

import app.state2.FlaggedLiveData;
import ir.tapsell.plus.AppHelpers;
import app.billing.model.GameWrapper;
import app.paging.ListItemPager;
import app.state.UserRequirement;

/**
 * Holds the paging state for one source and token pair.
 */
public class TrickLoader {

    public final ListItemPager<Trick, GameWrapper> tricksCache = new ListItemPager<>();
    public final MutableLiveData<FlaggedLiveData<Void>> loadState = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<GameWrapper> response = new MutableLiveData<>(null);
    /**
     * Current source of this trick object
     */
    public SyleVanParams.AdapterConfig source;
    public String token;
    public boolean loaded;

    public TrickLoader(SyleVanParams.AdapterConfig source) {
        // The token field is still null here, so the first call passes null with refresh true.
        setSourceAndToken(source, token, true);
    }

    /**
     * Trigger an update with new parameters
     */
    public void setSourceAndToken(SyleVanParams.AdapterConfig updated, String string, boolean refresh) {
        // Returns early unless AppHelpers.acceptsText accepts the token. It also returns when already loaded and no
        // refresh is asked for.
        if (!AppHelpers.acceptsText(string))
            return;
        else if (loaded && !refresh)
            return;

        // True when the token changes, when the list is not loaded and a refresh is asked for, or
        // when the source differs. On the first call the middle term is true, so source.equals is
        // never reached while source is null.
        boolean update = !TextUtils.equals(token, string)
                || !(loaded || !refresh) ||
                !source.equals(updated);
        //update the source field to the new given
        source = updated;
        token = string;
        loaded = refresh;
        //update the cache to the new source configuration
        tricksCache.loadPagedList(update, 50, UserRequirement.ONLY_USERTOKEN, null,
                new TrickCallbacks(this, 0),
                new TrickCallbacks(this, 1),
                new TrickCallbacks(this, 2),
                updated.itemListener,
                new TrickCallbacks(this, 3));
        //flush the data if we want to update the source
        if (update)
            source.callbacks.onRefresh();
    }
}
