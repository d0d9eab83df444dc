/*
 * Carries the arguments of one bonus-listing query and turns them into a MainApi.listBonuses call,
 * passing every field through unchanged. UserViewModel.search builds a fresh instance for each
 * query and hands it to detailRequest.
 */
package app.userdetail;

import api.MainApi;

import net.ellazo.ApiLiveData;

import retrofit2.Call;

public final class SearchRequest implements ApiLiveData.ServiceCallFactory {
    public final String query;
    public final int offset;
    public final int limit;
    public final Integer categoryId;
    public final String sortOrder;

    public SearchRequest(String query, int offset, int limit, Integer categoryId, String sortOrder) {
        this.query = query;
        this.offset = offset;
        this.limit = limit;
        this.categoryId = categoryId;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Call createCall(MainApi mainApi) {
        return mainApi.listBonuses(this.query, this.offset, this.limit, this.categoryId, this.sortOrder);
    }
}
