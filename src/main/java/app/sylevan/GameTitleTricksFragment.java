/*
 * Configures the trick list for one game title taken from the arguments. It builds SyleVanParams
 * whose listener logs the screen view, and whose adapter callbacks search tricks by title id and
 * react to a chosen game. Editing is turned off.
 */
package app.sylevan;

import com.zenlavio.console.MainApplication;
import android.content.Context;
import android.os.Bundle;

import com.zenlavio.console.activity.main.UiState;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.Trick;

import api.MainApi;

import retrofit2.Call;

import fragments.BaseFragment;

import session.StateStore;

import app.billing.model.ExtendedPagedResponse;
import app.billing.model.GameWrapper;

import app.settings3.LanguageHelper;

import app.state.MenuItemSpec;

import app.util2.AppHelper;

public class GameTitleTricksFragment extends BaseTrickFragment {
    public static final int MODE = 0;
    public static final int counter = 0;

    @Override
    public SyleVanParams createConfig(final Context ctx, Bundle bundle) {
        // If "arg_key" holds no GameTitle, gameTitle is null and the next statement throws.
        final GameTitle gameTitle = bundle.getParcelable("arg_key");

        // The empty-state key falls back to "" for a null description, so "Alpha" gives
        // "tr_ls_ga_tit_Alpha" and null gives "tr_ls_ga_tit_"; the first argument takes the
        // description unguarded.
        return new SyleVanParams(gameTitle.getDescription(),
                "Tricks_g_tit_" + gameTitle.getTitleId(),
                null, true, false, "tr_ls_ga_tit_" +
                ObjectUtils.firstNonNull(gameTitle.getDescription(), ""),
                MenuItemSpec.forHistory(),
                false, UiState.syleVanCallback,
                new SyleVanParams.SyleVanListener() {
                    @Override
                    public void logView() {
                        // String concatenation turns a null description into "ga_tr_null".
                        AppHelper.logScreenView("GameTricks", "ga_tr_" + gameTitle.getDescription(), getActivity());
                    }

                    @Override
                    public void onOpen() {
                    }
                }, new SyleVanParams.AdapterConfig.AdapterCallbacks() {
            @Override
            public void onRefresh() {
                gameTitle.getTitleId();
            }

            @Override
            public void onGameChosen(BaseFragment fragment, GameWrapper game) {
                if (game == null) {
                    return;
                }
                Game gm = game.getGame();
                if (gm != null) {
                    // Stores the chosen Game under "arg_key" in the given fragment's arguments,
                    // replacing what was there, then shows its description; a null wrapper or a
                    // null game changes nothing.
                    fragment.getArguments().putParcelable("arg_key", gm);
                    fragment.showMessageText(gm.getDescription(), true, null);
                }
            }

            @Override
            public Call<ExtendedPagedResponse<Trick,
                    GameWrapper>> loadTricks(MainApi api, String query,
                                             Integer page) {
                // noName is null only when both the description and the name exist; if either one
                // is missing, the search gets 1.
                Integer noName = (gameTitle.getDescription() != null
                        && gameTitle.getName() != null) ? null : 1;

                Integer user = StateStore.getUserId();
                Integer prId = gameTitle.getTitleId();
                // Searches with type "tr_ga_tit" and the title id, 50 results per page, in the
                // app's current language.
                return api.searchTricksAdvanced(user, "tr_ga_tit", prId,
                        null, query, page, 50, noName, LanguageHelper.getLanguageId(MainApplication.getAppContext()));
            }
        });
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }

}
