/*
 * Packs several per-game jobs into one class chosen by kind, so a single object can act as a
 * GameTask, a database query and a query result callback. run() opens a fragment through EventBus:
 * kind 0 opens GameTricksFragment with the Game itself, kind 1 opens TopUsersFragment with the
 * game id, and any other kind opens WallpaperFragment with the title id. query() loads data for
 * the game from AppDB, and onResult() writes a finished query's result back into the same Game. A
 * caller picks the kind that matches the interface it will call.
 */
package app.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.billing.model.MenuItem2;
import app.game.GameTask;
import app.data.DbRunner;
import app.sylevan.GameTricksFragment;
import app.users.TopUsersFragment;
import app.wallpaper.WallpaperFragment;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Game;

import java.util.List;

import liveevent.EventBus;

public final class GameAction implements GameTask, DbRunner.DbQuery, DbRunner.ResultCallback {
    public final int kind;
    public final Game game;
    /**
     * Every branch stores the same game, so any int is accepted as kind; only the run, query and
     * onResult switches give it meaning.
     */
    public GameAction(Game game, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.game = game;
                break;
            case 2:
                this.game = game;
                break;
            case 3:
                this.game = game;
                break;
            case 4:
                this.game = game;
                break;
            case 5:
                this.game = game;
                break;
            case 6:
                this.game = game;
                break;
            case 7:
                this.game = game;
                break;
            case 8:
                this.game = game;
                break;
            case 9:
                this.game = game;
                break;
            case 10:
                this.game = game;
                break;
            case 11:
                this.game = game;
                break;
            default:
                this.game = game;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                Game game = this.game;
                Bundle args = new Bundle();
                // The whole Game goes in under arg_key through putParcelable, so Game has to be
                // Parcelable.
                args.putParcelable("arg_key", game);
                Fragment tricksFragment = new GameTricksFragment();
                tricksFragment.setArguments(args);
                EventBus.openFragment(false, true, true, tricksFragment);
                break;
            }
            case 1: {
                // Only the numeric game id is passed here, not the Game.
                int gameId = this.game.getGameId();
                Bundle args = new Bundle();
                args.putInt("arg_key", gameId);
                Fragment topUsersFragment = new TopUsersFragment();
                topUsersFragment.setArguments(args);
                EventBus.openFragment(false, true, true, topUsersFragment);
                break;
            }
            default: {
                // Kinds other than 0 and 1 all open WallpaperFragment, keyed by the title id
                // rather than the game id.
                int titleId = this.game.getTitleId();
                Bundle args = new Bundle();
                args.putInt("arg_key", titleId);
                Fragment wallpaperFragment = new WallpaperFragment();
                wallpaperFragment.setArguments(args);
                EventBus.openFragment(false, true, true, wallpaperFragment);
                break;
            }


        }
    }

    @Override
    public Object query(AppDB db) {
        switch(this.kind) {
            // Kind 3 loads the genre list, the shape kind 4's onResult expects; kind 6 loads the
            // first rating label and every other kind the second.
            case 3: return Game.loadGenres(this.game, db);
            case 6: return Game.loadRating1Label(this.game, db);
            default: return Game.loadRating2Label(this.game, db);
        }
    }

    @Override
    public void onResult(boolean success, Object result) {
        switch(this.kind) {
            // Joins the genre names with " | " in list order: genres Action and Puzzle give
            // "Action | Puzzle", and an empty list gives an empty string. A failed query changes
            // nothing.
            case 4: {
                Game game = this.game;
                List genres = (List)result;
                if (success) {
                    StringBuilder builder = new StringBuilder();

                    for(int i = 0; i < genres.size(); ++i) {
                        if (i != 0) {
                            builder.append(" | ");
                        }

                        MenuItem2 genre = (MenuItem2) genres.get(i);
                        builder.append(genre.getName());
                    }

                    String extraNote = builder.toString();
                    // The note is stored, and game.observers notified, only when the text differs;
                    // equal text sends no notification.
                    if (!ObjectUtils.equalsSafe(game.extraNote, extraNote)) {
                        game.extraNote = extraNote;
                        game.observers.notifyCallbacks(game, 56, null);
                    }
                }

                return;
            }
            // Kind 5 hands the success flag and the result string to Game.setConsoleNameStatic;
            // kind 7 sets the user status and every other kind the user note, both with true as
            // the second argument.
            case 5: Game.setConsoleNameStatic(this.game, success, (String)result); return;
            case 7: this.game.setUserStatus((String)result, true); return;
            default: this.game.setUserNote((String)result, true); return;
        }
    }
}
