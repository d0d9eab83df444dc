/*
 * Builds the API calls that load a game, a trick or a wallpaper list, and decides from the current
 * view state whether a load is needed. apply receives a state object and, when the requested id
 * differs, starts that state's request with a new instance whose mode makes createCall pick the
 * matching endpoint. Mode 1 pairs with mode 0 for games, and mode 3 pairs with mode 2 for tricks.
 * Any other mode treats the state as wallpaper state and refreshes its list, and createCall falls
 * back to the wallpaper listing.
 */
package app.gameinfo;

import net.ellazo.ApiLiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.helper.ObjectUtils;

import prefs.PreferenceHelper;

import app.prefs.PrefWriter;

import app.state.UserRequirement;
import retrofit2.Call;
import app.trick.TrickViewState;
import app.wallpaper.WallpaperViewState;
import app.ringtones.TaskDispatcher;

import api.MainApi;

import session.StateStore;

public final class SettingsCallback implements ApiLiveData.ServiceCallFactory {
    /**
     * Picks the branch in both apply and createCall; the two-argument constructor fixes it at 5,
     * which reaches the wallpaper branches.
     */
    public final int mode;

    public final int value;

    /**
     * Optional value passed last to each endpoint in createCall; in the wallpaper branch of apply
     * it is the orientation kept in preferences.
     */
    public final Integer orientation;

    public void apply(Object state) {
        switch (mode) {

            case 1: {
                int id = value;
                Integer orientation = this.orientation;
                GameInfoState gameState = (GameInfoState) state;
                if (gameState.lastSelectedId != id) {
                    ApiLiveData dataFlow = gameState.gameFlow;
                    SettingsCallback handler = new SettingsCallback(id, orientation, 0);
                    // If the previous load is still running, nothing starts and lastSelectedId is
                    // left unchanged, so a later apply with the same id tries again. For example,
                    // with last id 7, new id 9 and a busy flow, 7 is kept.
                    boolean doLoad = dataFlow.isFinished(dataFlow);
                    if (doLoad) {
                        dataFlow.startCall(handler);
                    }
                    if (doLoad) {
                        gameState.lastSelectedId = id;
                    }
                }
                return;
            }

            case 3: {
                int id = value;
                Integer orientation = this.orientation;
                TrickViewState trickState = (TrickViewState) state;
                // Same rule as the game branch, keyed on trickId.
                if (trickState.trickId != id) {
                    ApiLiveData dataFlow = trickState.trickRequest;
                    SettingsCallback handler = new SettingsCallback(id, orientation, 2);
                    boolean doLoad = dataFlow.isFinished(dataFlow);
                    if (doLoad) {
                        dataFlow.startCall(handler);
                    }
                    if (doLoad) {
                        trickState.trickId = id;
                    }
                }
                return;
            }

            default: {
                Integer orientation = this.orientation;
                int id = value;
                WallpaperViewState wallpaperState = (WallpaperViewState) state;
                // Without an orientation the stored one is used, otherwise the given one is stored
                if (orientation == null) {
                    orientation = PreferenceHelper.getInt(MainApplication.getAppContext(), "wallpapers_orientation", 0);
                } else {
                    PrefWriter.putInt(MainApplication.getAppContext(), "wallpapers_orientation", orientation);
                }
                // Reloads when the orientation or the id changed. With selectedId 0, orientation
                // 0, pendingId 4 and id 4 this is false, while id 5 makes it true.
                boolean reload = !ObjectUtils.equalsSafe(wallpaperState.selectedId, orientation) || wallpaperState.pendingId.intValue() != id;
                wallpaperState.pendingId = id;
                wallpaperState.selectedId = orientation;
                wallpaperState.wallpapers.refresh(reload, 50, UserRequirement.NONE, null, new TaskDispatcher(wallpaperState), MainTaskFactory.DEFAULT, null);
                return;
            }
        }
    }





    /**
     * Create the API call.
     *
     * @param api API service.
     * @return Call for the API.
     */
    @Override
    public Call createCall(MainApi api) {
        switch (mode) {
            case 0: {
                int id = value;
                Integer dp = orientation;
                Call call = api.getGame(StateStore.getUserId(), "gdet", id, dp);

                return call;
            }

            case 2: {
                int id = value;
                Integer dp = orientation;
                Call call = api.fetchTrick("tdt", id, null, dp, StateStore.getUserId());

                return call;
            }

            default: {
                int id = value;
                Integer dp = orientation;
                Call call = api.listWallpapers(StateStore.getUserId(), "wpp", null, null, null, null, id, dp);

                return call;
            }
        }
    }

    public SettingsCallback(int id, Integer dp, int i) {

        mode = i;
        value = id;
        orientation = dp;

    }

    /**
     * Creates a mode 5 instance for the wallpaper branches, with from as the orientation and i as
     * the id.
     */
    public SettingsCallback(Integer from, int i) {
        mode = 5;

        orientation = from;
        value =i;
    }
}
