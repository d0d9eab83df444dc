/*
 * Routes several callbacks of the game info screen through one class, choosing the behavior by the
 * kind given to the constructor. Kind 0 observes the loaded Game. It opens a pending comment
 * request once, shows a hint, binds the game and diffs its requirements, screenshots and comments
 * into the fragment's three adapters. Kind 1 observes the market items and binds them to the
 * fragment's dialog holder with a kind 2 instance. That instance's createDialog builds a grid
 * dialog that reports selections to a kind 5 instance, and onItemSelected then sends the
 * setGameButton request for the fragment's game id.
 */
package app.gameinfo;

import androidx.lifecycle.Observer;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;
import com.zenlavio.console.object.LinkItem;

import java.util.List;

import app.adapters.GenericListAdapter;
import app.adapters.ItemAdapter;
import app.adapters.StringListAdapter2;

import api.MainApi;

import app.state.UserRequirement;

import retrofit2.Call;

import app.dialog.BaseDialog;
import app.dialog.BaseGridDialog;
import app.dialog.TitledGridDialog;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import messages.Message;

import ir.tapsell.plus.AppHelpers;

import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.HomeActionDispatcher;
import gamelist.adapter.ListDiffCallback;

import app.menu2.MenuItem2;

import app.billing.model.ImageOptions;

import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.RetryingRequest;

import app.state2.FlaggedLiveData;

public final class GameInfoCallback implements Observer, LiveDialogHolder.DialogFactory, BaseGridDialog.ItemSelectListener, RetryingRequest.CallFactory {
    /**
     * Chooses the branch of onChanged: 0 handles a Game, and any other value treats its input as
     * market items; the other methods ignore it.
     */
    public final int kind;

    /**
     * Fragment whose game id, view model, binding and adapters the callbacks read and update.
     */
    public final GameInfoFragment owner;

    /**
     * User selects an item from the list.
     */
    @Override
    public void onItemSelected(int position) {

        GameInfoFragment fragment = owner;
        // The position is not used, so every selection sends the same request, which needs a user
        // token or temporary code.
        RetryingRequest call = new RetryingRequest<>(UserRequirement.USERTOKEN_OR_TEMPCODE, false, null, 10, true);

        // When the request cancels on finish and its loading flag is already set, the selection is
        // dropped and no second request starts.
        if (!call.cancelOnFinish || !call.loadingFlag.get()) {
            Object api;
            // If building the service fails with either exception, the error goes to AppHelpers.report and no
            // request is sent.
            try {
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(call.requestParams));
            } catch (NullContextException e) {
                AppHelpers.report(e);
                api = null;
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                api = null;
            }
            if (api != null) {
                // This is the same call that toCall builds; it is stored on the request before
                // enqueueCall sends it.
                call.call = ((MainApi) api).setGameButton("gafd", fragment.gameId, 1);
                call.enqueueCall(null);
            }
        }

    }

    public void handleAdResult(Object o) {
        GameInfoFragment fragment = owner;
        Message<Integer> message = (Message<Integer>) o;
        // An already consumed message is ignored, so the comment screen opens at most once per
        // request, even though each new Game value passes the same message here.
        boolean handled = message.consumed;
        if (!handled) {
            Object content = message.content;
            if (content != null) {
                if (handled) {
                    content = null;
                } else {
                    // Marking it consumed before opening keeps later Game updates from opening the
                    // comments again.
                    message.consumed = true;
                }
                fragment.openGameDetail();
            }
        }
    }

    @Override
    public Call toCall(Object o) {
        GameInfoFragment fragment = owner;
        return ((MainApi) o).setGameButton("gafd", fragment.gameId, 1);
    }

    /**
     * Creates the dialog for the menu items.
     */
    @Override
    public BaseDialog createDialog(Object o) {
        GameInfoFragment fragment = owner;
        MenuItem2[] items = (MenuItem2[]) o;

        // The kind 5 instance passed as listener makes a grid selection reach onItemSelected.
        return new TitledGridDialog(fragment.getActivity(), fragment.getContext(), items, null, true, new GameInfoCallback(fragment, 5));
    }

    @Override
    public void onChanged(Object o) {
switch (kind){
    case 0: {
        GameInfoFragment fragment = owner;

        Game game = (Game) o;
        if (game != null) {
            Message<Integer> commentIdRequest = fragment.viewModel.commentIdRequest;
            // A kind 3 instance is used only for its handleAdResult, which opens the comments for
            // the comment id taken from the arguments.
            GameInfoCallback handler = new GameInfoCallback(fragment, 3);
            if (commentIdRequest != null) {
                handler.handleAdResult(commentIdRequest);
            }

            fragment.showMessage(R.string.add_game_hint, true, new LinkItem(LinkItem.LinkType.GAME_INFO, "ga_inf", game.getTitleId(), fragment.gameId));

            game.fetchDetails(false);

            // Initialize UI
            fragment.binding.setItem(ImageOptions.defaults());
            fragment.binding.setGame(game);
            // Pushes the game into the views right away, before the lists are diffed.
            fragment.binding.executePendingBindings();

            if (game.getRequirements() != null) {
                ItemAdapter textAdapter = fragment.mainAdapter;
                List requirements = game.getRequirements();
                if (requirements != null) {
                    // Requirements fill mainAdapter and screenshots fill secondAdapter, both
                    // diffed against the current items with the same sameness test.
                    ListDiffCallback.applyDiff(textAdapter, textAdapter.items, requirements, HomeActionDispatcher.sameItem);
                }
            }

            if (game.getScreenshots() != null) {
                StringListAdapter2 textAdapter = fragment.secondAdapter;
                List requirements = game.getScreenshots();
                if (requirements != null) {
                    ListDiffCallback.applyDiff(textAdapter, textAdapter.items, requirements, HomeActionDispatcher.sameItem);
                }
            }

            if (game.getComments() != null) {
                GenericListAdapter<GameComment> textAdapter = fragment.commentAdapter;
                List requirements = game.getComments();
                if (requirements != null) {
                    // Comments are matched by id with ActionDispatcher's comparator, unlike the
                    // other two lists.
                    ListDiffCallback.applyDiff(textAdapter, textAdapter.items, requirements, ActionDispatcher.loadTitles);
                }

            }


        }

        return;
    }

    default: {
        GameInfoFragment fragment = owner;
        FlaggedLiveData<MenuItem2[]> result = (FlaggedLiveData<MenuItem2[]>)o;
        if (result != null) {
            // The kind 2 instance serves as the dialog factory, so its createDialog builds the
            // menu dialog from these items.
            fragment.marketItemsResult.bind(fragment, result, new GameInfoCallback(fragment, 2), null);
        }
        return;
    }
}

    }



    public GameInfoCallback(GameInfoFragment fragment, int i) {
        kind = i;
        owner = fragment;
    }
}
