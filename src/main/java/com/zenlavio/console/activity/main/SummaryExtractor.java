/*
 * Maps a source object to one value taken from it, with kind choosing both the source type and the
 * value. Most kinds just return a field of a view model, repository or state object. Kind 6 builds
 * a database query from a flag, and kind 12 may first start a network load of account items.
 * Static instances exist for each kind, and the named aliases refer to those same objects.
 */
package com.zenlavio.console.activity.main;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;

import account.AccountViewModel;
import api.MainApi;
import app.comment.CommentViewModel;
import comments.CommentLoader;
import app.database.FieldAccessor;
import app.main.MainViewModel;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.favorites.FavoritesViewModel;
import app.game.GameInfoRepository;
import app.main.listeners.TrickEditState;
import androidx.arch.core.util.Function;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import app.notification.NotificationItemBuilder;
import app.rewards.RewardRepository;
import app.trick.TrickViewState;
import fensanex.FensaNexState;
import app.wallpaper.WallpaperViewState;

import java.util.List;

/**
 * Mapper that returns a value taken from its input; which one is chosen by {@code kind}.
 * Kind 6 maps a flag to the matching database list, kind 12 starts loading the account items.
 */
public final class SummaryExtractor implements Function {

    /**
     * Aliases such as FIELD_1 and TO_LATE_EVENT are the same objects as these, so FIELD_1 ==
     * KIND_1 is true.
     */
    public static final SummaryExtractor KIND_0 = new SummaryExtractor(0);
    public static final SummaryExtractor KIND_1 = new SummaryExtractor(1);
    public static final SummaryExtractor FIELD_1 = KIND_1;
    public static final SummaryExtractor KIND_2 = new SummaryExtractor(2);
    public static final SummaryExtractor KIND_3 = new SummaryExtractor(3);
    public static final SummaryExtractor KIND_4 = new SummaryExtractor(4);
    public static final SummaryExtractor KIND_5 = new SummaryExtractor(5);
    public static final SummaryExtractor KIND_6 = new SummaryExtractor(6);
    public static final SummaryExtractor KIND_7 = new SummaryExtractor(7);
    public static final SummaryExtractor KIND_8 = new SummaryExtractor(8);
    public static final SummaryExtractor KIND_9 = new SummaryExtractor(9);
    public static final SummaryExtractor KIND_10 = new SummaryExtractor(10);
    public static final SummaryExtractor KIND_11 = new SummaryExtractor(11);
    public static final SummaryExtractor KIND_12 = new SummaryExtractor(12);
    /**
     * Kind 13 has no case and falls to default, as does any kind outside 0 to 12.
     */
    public static final SummaryExtractor KIND_13 = new SummaryExtractor(13);
    // The names the view models use.
    public static final SummaryExtractor TO_LATE_EVENT = KIND_0;
    public static final SummaryExtractor FIELD_2 = KIND_2;
    public static final SummaryExtractor FIELD_3 = KIND_3;
    public static final SummaryExtractor FIELD_4 = KIND_4;
    public static final SummaryExtractor FIELD_5 = KIND_5;
    public static final SummaryExtractor FIELD_6 = KIND_6;
    public static final SummaryExtractor SHARE_STATE = KIND_8;
    public static final SummaryExtractor REMOVE_RESULT = KIND_9;
    public static final SummaryExtractor FIELD_10 = KIND_10;
    public static final SummaryExtractor FIELD_11 = KIND_11;
    public static final SummaryExtractor ITEMS = KIND_12;
    public static final SummaryExtractor INSTANCE = KIND_13;

    public final int kind;

    /**
     * There is no range check on kind: any value outside 0 to 12 reaches the default branch and so
     * expects a WallpaperViewState.
     */
    public SummaryExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object source) {
        // The source must be of the type its case casts to; any other type throws
        // ClassCastException.
        switch (kind) {
            case 0:{
                final MainViewModel2 state = (MainViewModel2)source;
                return state.logResult;
            }
            case 1:{
                final View view = (View)source;
                // The float alpha is returned boxed as a Float.
                return view.getAlpha();
            }
            case 2:{
                final RewardRepository repository = (RewardRepository)source;
                return repository.colors;
            }
            case 3:{
                final FavoritesViewModel favoritesViewModel = (FavoritesViewModel)source;
                return favoritesViewModel.gamesLiveData;
            }
            case 4:{
                final GameInfoRepository gameRepository = (GameInfoRepository)source;
                return gameRepository.loading;
            }
            case 5:{
                final TrickEditState editState = (TrickEditState)source;
                return editState.mainContent;
            }
            case 6:{
                final Boolean flag = (Boolean)source;
                // Unboxing means a null source throws NullPointerException here.
                boolean booleanValue = flag;
                LiveData<List<NotificationItemBuilder>> liveData;
                if (MainApplication.getAppContext() == null) {
                    liveData = null;
                }
                else {
                    AppDB instance = AppDB.getInstance(MainApplication.getAppContext());
                    // true selects observeRecent and false selects observeAll. Either list is then
                    // mapped through FieldAccessor.LIST_MAPPER.
                    if (booleanValue) {
                        liveData = instance.getFensaNexOptionDao().observeRecent();
                    }
                    else {
                        liveData = instance.getFensaNexOptionDao().observeAll();
                    }
                }
                return androidx.lifecycle.Transformations.map((LiveData)liveData, (kotlin.jvm.functions.Function1) FieldAccessor.LIST_MAPPER::apply);
            }
            case 7:{
                final CommentLoader loader = (CommentLoader)source;
                return loader.pageState;
            }
            case 8:{
                final TrickViewState trickViewState = (TrickViewState)source;
                return trickViewState.shareState;
            }
            case 9:{
                final CommentViewModel commentViewModel = (CommentViewModel)source;
                return commentViewModel.commentFeedState;
            }
            case 10:{
                final MainViewModel mainViewModel = (MainViewModel)source;
                return mainViewModel.content;
            }
            case 11:{
                final FensaNexState judgmentState = (FensaNexState)source;
                return judgmentState.titleSelection;
            }
            case 12:{
                final AccountViewModel accountViewModel = (AccountViewModel)source;
                final ApiLiveData itemsRequest = accountViewModel.itemsRequest;
                final boolean finished = itemsRequest.isFinished(itemsRequest);
                boolean shouldLoad = true;
                // A load starts only when the previous call has finished and it is not a
                // cancelOnFinish request still flagged as loading. For example, finished with
                // cancelOnFinish false loads; finished with cancelOnFinish true and loading set
                // does not; unfinished never loads.
                if (!finished || (itemsRequest.cancelOnFinish && itemsRequest.loading.get())) {
                    shouldLoad = false;
                }
                if (shouldLoad == true) {
                    MainApi api;
                    try {
                        // Credentials come from the request's params. If creating the service
                        // throws, the error is reported and the items are returned without a new
                        // call.
                        api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(itemsRequest.requestParams));
                    }
                    catch (NullContextException exception) {
                        ir.tapsell.plus.AppHelpers.report(exception);
                        return accountViewModel.items;
                    }
                    catch (NativeNotInitException exception) {
                        ir.tapsell.plus.AppHelpers.report(exception);
                        return accountViewModel.items;
                    }
                    // The call is stored on itemsRequest first, since enqueueCall is given no
                    // argument.
                    itemsRequest.call = api.listTricksByTdat("usd", "self_detail");
                    itemsRequest.enqueueCall();
                }
                // Every path in this case returns accountViewModel.items, whether or not a load
                // was started.
                return accountViewModel.items;
            }
            default:{
                final WallpaperViewState wallpaperState = (WallpaperViewState)source;
                // Returns the paged list held by the state's wallpapers field.
                return wallpaperState.wallpapers.pagedList;
            }
        }
    }
}
