/*
 * Holds the per-screen game state that GameInfoViewModel keeps in its state holder. gameFlow runs
 * the game request and gameLiveData exposes its result mapped through TrickMapper. lastSelectedId
 * records which game id a load was last started for, and SettingsCallback reads and writes it.
 * marketItems starts as a wrapper holding null. MarketItemsTask fills it in the background only
 * while that held value is still null.
 */
package app.gameinfo;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import net.ellazo.ApiLiveData;

import com.zenlavio.console.MainApplication;
import gamelist.adapter.ActionDispatcher;
import com.zenlavio.console.adUtils.DispatchAdapter;
import com.zenlavio.console.object.Game;
import app.menu2.MenuItem2;

import app.billing.model.ResourceMessage;
import app.database.TrickMapper;

import app.dispatch.MultiCallback;

import app.billing.model.LinkInfo;

import app.data.DbRunner;

import net.ellazo.ApiUtils;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import java.util.List;

public class GameInfoState {


    /**
     * Starts at 0, so asking SettingsCallback to load game id 0 is treated as already started and
     * sends no request.
     */
    public int lastSelectedId;



    /**
     * Market items for the game.
     */
    public final MutableLiveData<FlaggedLiveData<MenuItem2[]>> marketItems = new MutableLiveData<>(new FlaggedLiveData<>(null));

    /**
     * Stored call for fetching content.
     */
    public final ApiLiveData<Game> gameFlow;
    /**
     * Live data for returning game result.
     */
     public final LiveData<Game> gameLiveData;

    public GameInfoState() {
        gameFlow = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 13, true);
        // gameLiveData follows gameFlow, so every new result from the request passes through the
        // mapper.
        gameLiveData = Transformations.map(gameFlow, new TrickMapper(this));
    }

    public final int defaultMode = androidx.lifecycle.e_2.randomValue;

    /**
     * Loads the market items for a game.
     */
    public static class MarketItemsTask extends AsyncTask<Game, Void, Void> {
        public static final int DEFAULT_FLAG = 0;

        public final MutableLiveData<FlaggedLiveData<MenuItem2[]>> marketItems;

        /**
         * Constructor
         *
         * @param marketItems Live data for market items.
         */
        public MarketItemsTask(MutableLiveData<FlaggedLiveData<MenuItem2[]>> marketItems) {
            this.marketItems = marketItems;
        }

        @Override
        public Void doInBackground(Game... game) {
            // Work is done only when a wrapper exists and its held value is still null, so items
            // already loaded are not fetched again.
            if (marketItems.getValue() != null) {
                Game current = game[0];
                if (marketItems.getValue().holder.value == null) {
                    List<LinkInfo> linkItems = current.getButtonList(true);
                    // Without link items or an application context, nothing is queried and the
                    // items stay null.
                    if (linkItems != null && MainApplication.getAppContext() != null) {
                        Context context = MainApplication.getAppContext();
                        // The callback wraps this task, and the query uses only the "googleplay"
                        // market.
                        MultiCallback callback = new MultiCallback(this);
                        String[] marketArray = {"googleplay"};
                        DbRunner.queryAsync(ActionDispatcher.loadTags, new DispatchAdapter(context, linkItems,
                                marketArray, callback));
                    }
                }
            }
            // Results arrive through the callback, not through this return value.
            return null;
        }
    }
}
