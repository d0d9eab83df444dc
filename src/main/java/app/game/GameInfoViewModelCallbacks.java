/*
 * The kind argument is never stored, so every instance serves all three roles. Which method runs
 * depends only on where GameInfoRepository registers the instance. Each method reads gameId or
 * searchQuery from the owner when it is called, not when the instance is created.
 */
package app.game;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import api.MainApi;

import app.billing.model.BaseResponse;
import retrofit2.Call;
import app.paging.PagedListSource;
import session.StateStore;
import app.settings3.LanguageHelper;

import com.zenlavio.console.MainApplication;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;

// Callbacks of GameInfoRepository: request factories for the title items and the trick pages,
// and the observer that flips the loading flag back when the user-token request fails.
public final class GameInfoViewModelCallbacks
        implements Observer, ApiLiveData.ServiceCallFactory, PagedListSource.RequestFactory {
    public final GameInfoRepository owner;

    public GameInfoViewModelCallbacks(GameInfoRepository owner, int kind) {
        this.owner = owner;
    }

    @Override
    public Call createCall(MainApi api) {
        return api.listGameTitleItems("ga_inf_nw", this.owner.gameId);
    }

    @Override
    public Call createCall(MainApi api, Integer page, Integer pageSize) {
        // Uses a fixed page size of 50 rather than pageSize, matching the 50 that setSearchQuery
        // passes to refresh. The query is read per page, so later pages use the current search
        // text.
        final GameInfoRepository repo = this.owner;
        return api.searchTricksAdvanced(
                StateStore.get(),
                "tr_ga_tit",
                repo.gameId,
                null,
                repo.searchQuery.getValue(),
                page,
                50,
                0,
                LanguageHelper.getLanguageId(MainApplication.getAppContext()));
    }

    @Override
    public void onChanged(Object result) {
        GameInfoRepository repo = this.owner;
        ApiResource res = (ApiResource) result;
        // Short-circuit evaluation means data is cast only when the resource reports success.
        if (!res.isSuccess() || !((BaseResponse) res.data).isResultCodeDefault()) {
            MediatorLiveData<Boolean> loading = repo.loading;
            // Inverts the flag instead of setting it: true becomes false and false becomes true. A
            // second failure therefore reverses the first.
            loading.setValue(!loading.getValue().booleanValue());
        }
    }
}
