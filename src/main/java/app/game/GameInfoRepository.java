/*
 * Holds the data sources for one game's info screen: two ApiLiveData requests built with identical
 * settings, a MediatorLiveData loading flag, a search query and a pager of Trick items. The
 * constructor seeds the loading flag, derives titleLiveData and isFavourite with
 * Transformations.map, links loading to userTokenSource, and starts the title request if
 * pagedTitles allows it. Each shown path through the constructor ends with setSearchQuery(null),
 * including the two caught service failures.
 */
package app.game;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import api.MainApi;

import app.billing.model.BaseResponse;
import app.billing.model.ConsoleListResponse;
import app.billing.model.DataResponse;
import app.billing.model.GameWrapper;
import app.billing.model.ResourceMessage;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.database.FieldAccessor;
import app.database.ResponseUnwrapper;
import app.dispatch2.CommandDispatcher;
import app.paging.ListItemPager;
import app.state.UserRequirement;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Trick;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public class GameInfoRepository {
    /**
     * The query starts as null, so the constructor's setSearchQuery(null) passes a value equal to
     * the current one.
     */
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>(null);

    public final ListItemPager<Trick, GameWrapper> trickPager = new ListItemPager<>();

    public final ApiLiveData<BaseResponse> userTokenSource;

    public final MediatorLiveData<Boolean> loading;

    // Loads the title items of this game
    public final ApiLiveData<DataResponse<ConsoleListResponse>> pagedTitles;

    public final int gameId;
    public final LiveData<ConsoleListResponse> titleLiveData;
    public final LiveData<Boolean> isFavourite;

    public GameInfoRepository(int gameId, boolean loadingInitially) {
        UserRequirement requirement = UserRequirement.USERTOKEN_OR_TEMPCODE;
        this.userTokenSource = new ApiLiveData<>(requirement, true, ResourceMessage.defaultMessage(), 12, true);
        this.loading = new MediatorLiveData<>();
        this.pagedTitles = new ApiLiveData<>(requirement, true, ResourceMessage.defaultMessage(), 12, true);

        this.gameId = gameId;
        // The flag is seeded before any source is added to the mediator.
        this.loading.setValue(loadingInitially);

        // Transformations.map recomputes only while the result has an active observer, so these
        // values stay unset until the view model's observers attach.
        this.titleLiveData = Transformations.map(pagedTitles, ResponseUnwrapper.UNWRAP);
        this.isFavourite   = Transformations.map(searchQuery,  (kotlin.jvm.functions.Function1) FieldAccessor.TRIM_EMPTY::apply);

        // flips the loading flag back when the user-token request fails
        this.loading.addSource(this.userTokenSource, new GameInfoViewModelCallbacks(this, 0));

        // A new request starts only when pagedTitles reports finished and either cancelOnFinish is
        // off or nothing is loading, so a request already in flight is not duplicated.
        if (this.pagedTitles.isFinished(this.pagedTitles)
                && (!this.pagedTitles.cancelOnFinish || !this.pagedTitles.loading.get())) {
            MainApi api;
            try {
                api = ApiServiceFactory.createService(
                        MainApi.class, ApiUtils.getCredentials(this.pagedTitles.requestParams));
            } catch (NullContextException e) {
                AppHelpers.report(e);
                setSearchQuery(null);
                return;
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                setSearchQuery(null);
                return;
            }
            // The call is stored on pagedTitles before enqueueCall, with the screen id and this
            // game's id as arguments.
            this.pagedTitles.call = api.listGameTitleItems("ga_inf_nw", this.gameId);
            this.pagedTitles.enqueueCall();
        }
        setSearchQuery(null);
    }

    public void setSearchQuery(String str) {
        // The comparison must come before setValue, because once the value is overwritten the two
        // would always match.
        boolean isNew = !ObjectUtils.equalsSafe(this.searchQuery.getValue(), str);
        this.searchQuery.setValue(str);
        this.trickPager.refresh(isNew, 50, UserRequirement.USERTOKEN_OR_TEMPCODE, null, new GameInfoViewModelCallbacks(this, 2), CommandDispatcher.LOAD_STATE, null);
    }
}
