/*
 * Maps a source object to one of its members, for use as an androidx Function, where the int kind
 * fixes both the expected source type and the member returned. Most kinds are plain field reads of
 * state or view-model objects. Kind 11 turns an ApiResource delete result into a PositionedValue
 * and may post a success message. The KIND_ constants are shared instances, one for each code from
 * 0 to 12.
 */
package com.zenlavio.console.activity.main;

import android.view.View;

import com.zenlavio.console.R;

import avatar.UserSession;
import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.comment.CommentViewModel;
import comments.CommentLoader;
import app.main.MainViewModel;
import app.favorites.FavoritesViewModel;
import app.game.GameInfoRepository;
import app.main.listeners.TrickEditState;
import liveevent.EventBus;
import androidx.arch.core.util.Function;
import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;
import app.topgames.TopGamesState;
import app.trick.TrickViewState;
import fensanex.FensaNexState;

/**
 * Mapper that returns a value taken from its input; which one is chosen by {@code kind}.
 */
public final class PublicVisibilityMapper implements Function {

    /**
     * The mapper keeps no state besides kind, so one shared instance per code can be reused by
     * every caller.
     */
    public static final PublicVisibilityMapper KIND_0 = new PublicVisibilityMapper(0);
    public static final PublicVisibilityMapper KIND_1 = new PublicVisibilityMapper(1);
    public static final PublicVisibilityMapper KIND_2 = new PublicVisibilityMapper(2);
    public static final PublicVisibilityMapper KIND_3 = new PublicVisibilityMapper(3);
    public static final PublicVisibilityMapper KIND_4 = new PublicVisibilityMapper(4);
    public static final PublicVisibilityMapper KIND_5 = new PublicVisibilityMapper(5);
    public static final PublicVisibilityMapper KIND_6 = new PublicVisibilityMapper(6);
    public static final PublicVisibilityMapper KIND_7 = new PublicVisibilityMapper(7);
    public static final PublicVisibilityMapper KIND_8 = new PublicVisibilityMapper(8);
    public static final PublicVisibilityMapper KIND_9 = new PublicVisibilityMapper(9);
    public static final PublicVisibilityMapper KIND_10 = new PublicVisibilityMapper(10);
    public static final PublicVisibilityMapper KIND_11 = new PublicVisibilityMapper(11);
    public static final PublicVisibilityMapper KIND_12 = new PublicVisibilityMapper(12);

    /**
     * Selects the branch in apply. The constructor is public and accepts any int. Any value
     * outside 0–11 goes to the default branch, which expects a FensaNexState.
     */
    public final int kind;

    public PublicVisibilityMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object source) {
        switch (kind) {
            case 0:{
                final MainViewModel2 state = (MainViewModel2)source;
                return state.notificationIntent;
            }
            case 1:{
                final View view = (View)source;
                // Returns the view's vertical scale boxed as a Float.
                return view.getScaleY();
            }
            case 2:{
                final FavoritesViewModel favoritesViewModel = (FavoritesViewModel)source;
                return favoritesViewModel.selectedTab;
            }
            case 3:{
                final GameInfoRepository repository = (GameInfoRepository)source;
                return repository.isFavourite;
            }
            case 4:{
                final TopGamesState topGamesState = (TopGamesState)source;
                return topGamesState.gameResults.pagedList;
            }
            case 5:{
                final UserSession session = (UserSession)source;
                return session.sessionState;
            }
            case 6:{
                final TrickEditState editState = (TrickEditState)source;
                return editState.isEditable;
            }
            case 7:{
                final CommentLoader loader = (CommentLoader)source;
                return loader.pager.pagedList;
            }
            case 8:{
                final TrickViewState trickViewState = (TrickViewState)source;
                return trickViewState.errorSignal;
            }
            case 9:{
                final CommentViewModel commentViewModel = (CommentViewModel)source;
                return commentViewModel.pager.state;
            }
            case 10:{
                final MainViewModel mainViewModel = (MainViewModel)source;
                return mainViewModel.errorDialog;
            }
            case 11:{
                final ApiResource resource = (ApiResource)source;
                // Worked cases: success with the default result code posts delete_success and
                // gives an end value of true. Success with code 18 gives an end value of null.
                // Every other case, including failure or another result code, gives a position
                // built from the resource's progress.
                if (resource.isSuccess()) {
                    // resource.data is cast to BaseResponse only after isSuccess, so the data must
                    // be a BaseResponse whenever the call succeeded.
                    if (((BaseResponse)resource.data).isResultCodeDefault()) {
                        EventBus.post(0, ResourceMessage.ofResource(R.string.delete_success));
                        return PositionedValue.ofEnd(true);
                    }
                    if (((BaseResponse)resource.data).isResultCode18()) {
                        return PositionedValue.ofEnd(null);
                    }
                }
                return PositionedValue.ofPosition(resource.getProgress());
            }
            default:{
                // Kind 12, plus any unexpected kind, reads the game result from a FensaNexState.
                final FensaNexState judgmentState = (FensaNexState)source;
                return judgmentState.gameResult;
            }
        }
    }
}
