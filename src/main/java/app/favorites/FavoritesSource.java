/*
 * Gives the search pager both its retry check and its request: isEnabled reports the owner's
 * refreshing flag, and createCall fetches game titles for the owner's current query with the user
 * token.
 */
package app.favorites;

import api.MainApi;

import app.paging.PagedListSource;

import retrofit2.Call;

import session.StateStore;

public final class FavoritesSource implements PagedListSource.RetryCheck, PagedListSource.RequestFactory {

    public final FavoritesViewModel owner;

    @Override
    public boolean isEnabled() {
        return this.owner.refreshing;
    }

    @Override
    public Call createCall(MainApi api, Integer offset, Integer limit) {
        FavoritesViewModel owner = this.owner;
        // The query is read each time a call is created, so the value that search stored before
        // loading is the one sent.
        String query = owner.query;
        return api.getGameTitles(StateStore.getUserToken(), "fvgl", offset, 60, query);
    }

    public FavoritesSource(FavoritesViewModel owner, int kind) {
        this.owner = owner;
    }

}
