package com.zenlavio.console.activity.main;

import android.view.View;

import androidx.arch.core.util.Function;

import app.comment.CommentViewModel;
import app.favorites.FavoritesViewModel;
import app.game.GameInfoRepository;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.topgames.TopGamesState;
import app.trick.TrickViewState;

import avatar.UserSession;

import comments.CommentLoader;

import fensanex.FensaNexState;

import kotlin.jvm.functions.Function1;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

/**
 * Mapper that returns a value taken from its input; which one is chosen by {@code kind}.
 * Kind 1 reads a View's scale on the Y axis (an appear animation's evaluator). The other kinds
 * are the view models' Transformations functions: each reads the live data a screen shows from
 * the state object its view model holds, and JUDGMENT_STATUS turns a request's result into its
 * progress (start or end, with whether it succeeded).
 */
public final class StateExtractor implements Function, Function1 {

    public static final StateExtractor FIELD_1 = new StateExtractor(1);
    public static final StateExtractor FIELD_2 = new StateExtractor(2);
    public static final StateExtractor FIELD_3 = new StateExtractor(3);
    public static final StateExtractor INSTANCE = new StateExtractor(4);
    public static final StateExtractor REMOVE_STATE = new StateExtractor(5);
    public static final StateExtractor FIELD_6 = new StateExtractor(6);
    public static final StateExtractor JUDGMENT_STATUS = new StateExtractor(7);
    public static final StateExtractor TOP_GAMES = new StateExtractor(8);
    public static final StateExtractor SESSION_STATE = new StateExtractor(9);
    public static final StateExtractor FIELD_10 = new StateExtractor(10);
    public static final StateExtractor TO_NOTIFICATION = new StateExtractor(11);
    public static final StateExtractor FIELD_12 = new StateExtractor(12);
    public static final StateExtractor REFRESH_SIGNAL = new StateExtractor(13);

    public final int kind;

    public StateExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1:
                // The float is returned boxed as a Float.
                return ((View) obj).getScaleY();
            case 2:
                return ((FavoritesViewModel) obj).selectedTab;
            case 3:
                return ((GameInfoRepository) obj).loading;
            case 4:
                return ((CommentLoader<?>) obj).pager.pagedList;
            case 5:
                return ((CommentViewModel) obj).repositoryState;
            case 6:
                return ((TrickEditState) obj).isEditable;
            case 7: {
                ApiResource<?> resource = (ApiResource<?>) obj;
                return resource == null ? null : new PositionedValue<>(resource.isSuccess(), resource.getProgress());
            }
            case 8:
                return ((TopGamesState) obj).gameResults.pagedList;
            case 9:
                return ((UserSession) obj).sessionState;
            case 10:
                return ((MainViewModel) obj).buyDialog;
            case 11:
                return ((MainViewModel2) obj).notificationIntent;
            case 12:
                return ((FensaNexState) obj).gameResult;
            case 13:
                return ((TrickViewState) obj).errorSignal;
            default:
                throw new IllegalArgumentException("StateExtractor kind " + kind);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }
}
