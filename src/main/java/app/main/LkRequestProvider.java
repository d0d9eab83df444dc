/*
 * Gives the paging source its retry check and the call that loads "lk" user requests. isEnabled
 * reports the view model's refreshing flag, and createCall sends action "0" for type 1 and "1" for
 * any other type.
 */
package app.main;

import api.MainApi;
import net.ellazo.ApiLiveData;
import app.paging.PagedListSource;
import retrofit2.Call;

public final class LkRequestProvider implements PagedListSource.RetryCheck, ApiLiveData.ServiceCallFactory {
    public final int type;
    public final MainViewModel viewModel;

    @Override
    public boolean isEnabled() {
        return viewModel.refreshing;
    }

    @Override
    public Call createCall(MainApi mainApi) {
        // MainViewModel.refresh builds this with type 0, so that path takes the default branch and
        // sends action "1".
        switch(type) {
            case 1:
                return viewModel.fetchUserRequest(mainApi,
                        "lk", "0");
            default:
                return viewModel.fetchUserRequest(mainApi,
                        "lk", "1");
        }
    }

    public LkRequestProvider(MainViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
