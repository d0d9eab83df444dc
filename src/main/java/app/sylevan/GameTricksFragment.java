/*
 * Configures the trick list for a single game taken from the arguments. It searches by game id,
 * logs the screen view, handles a chosen game, and its open action launches the trick editor for
 * that game. Unlike the title variant it shows the empty state, and it uses a TaskDispatcher built
 * from the same arguments as its item callback.
 */
package app.sylevan;

import com.zenlavio.console.MainApplication;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.Trick;

import api.MainApi;

import retrofit2.Call;

import fragments.BaseFragment;

import app.main.listeners.TrickEditFragment;

import session.StateStore;

import app.billing.model.ExtendedPagedResponse;
import app.billing.model.GameWrapper;

import liveevent.EventBus;

import app.ringtones.TaskDispatcher;

import app.settings3.LanguageHelper;

import app.state.MenuItemSpec;

import app.util2.AppHelper;

public class GameTricksFragment extends BaseTrickFragment {
    public static final int MODE = 0;

    @Override
    public SyleVanParams createConfig(final Context ctx, Bundle bundle) {
        // The next statement throws if "arg_key" holds no Game.
        final Game currentGame = bundle.getParcelable("arg_key");

        // The empty-state key is "tr_ls_ga_" plus the description, or plus "" when it is null, so
        // "Alpha" gives "tr_ls_ga_Alpha".
        return new SyleVanParams(currentGame.getDescription(),
                "Tricks_g" + currentGame.getGameId(),
                null, true, true, "tr_ls_ga_" +
                ObjectUtils.firstNonNull(currentGame.getDescription(), ""),
                MenuItemSpec.forHistory(),
                false, new TaskDispatcher(
                bundle),
                new SyleVanParams.SyleVanListener() {
                    @Override
                    public void logView() {
                        AppHelper.logScreenView("GameTricks", "ga_tr_" + currentGame.getDescription(), getActivity());
                    }

                    @Override
                    public void onOpen() {
                        // The editor gets the game id under "arg_key" and the console id under
                        // "arg_key_2", both read from the game this list was opened for.
                        int gameId = currentGame.getGameId();
                        int consoleId = currentGame.getConsoleId();
                        Bundle args = new Bundle();
                        args.putInt("arg_key", gameId);
                        args.putInt("arg_key_2", consoleId);
                        Fragment fragment = new TrickEditFragment();
                        fragment.setArguments(args);
                        EventBus.openFragment(true, true, true, fragment);
                    }
                }, new SyleVanParams.AdapterConfig.AdapterCallbacks() {
            @Override
            public void onRefresh() {
                currentGame.getTitleId();
            }

            @Override
            public void onGameChosen(BaseFragment fragment, GameWrapper game) {
                if (game == null) {
                    return;
                }
                Game gm = game.getGame();
                if (gm != null) {
                    // Overwrites the Game originally placed under "arg_key" in the given fragment
                    // with the chosen one, then shows its description; a null wrapper or a null
                    // game does nothing.
                    fragment.getArguments().putParcelable("arg_key", gm);
                    fragment.showMessageText(gm.getDescription(), true, null);
                }
            }

            @Override
            public Call<ExtendedPagedResponse<Trick,
                    GameWrapper>> loadTricks(MainApi api, String query,
                                             Integer page) {
                // noName is 1 unless both the description and the name are non-null; for example,
                // a game with a description but no name sends 1.
                Integer noName = (currentGame.getDescription() != null
                        && currentGame.getName() != null) ? null : 1;

                Integer user = StateStore.getUserId();
                Integer prId = currentGame.getGameId();
                // Searches type "tr" by game id rather than title id, 50 per page, using the
                // current language id.
                return api.searchTricksAdvanced(user, "tr", prId,
                        null, query, page, 50, noName, LanguageHelper.getLanguageId(MainApplication.getAppContext()));
            }
        });
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }

}
