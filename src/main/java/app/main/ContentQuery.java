/*
 * Keeps a query string, page and limit and turns them into a listTrickBundles call whenever the
 * paging source asks for one.
 */
package app.main;

import api.MainApi;
import retrofit2.Call;
import app.paging.PagedListSource;
import session.StateStore;

public final class ContentQuery implements PagedListSource.RequestFactory {
    public final String query;
    public final int page;
    public final int limit;

    @Override
    public Call createCall(MainApi mainApi, Integer num, Integer num2) {
        String query = this.query;
        int page = this.page;
        int i = this.limit;
        // StateStore.current() is read on each call rather than at construction, and the pager's
        // num sits between page and limit.
        return mainApi.listTrickBundles(query, StateStore.current(), page, num, i);
    }

    public ContentQuery(String str, int i, int i2) {
        this.query = str;
        this.page = i;
        this.limit = i2;
    }
}
