/*
 * Adapts a CommentLoader to two call factories: the one-argument createCall deletes on the
 * loader's endpoint, and the paged createCall forwards start and count to the loader's list
 * request with the stored kind and the loader's current sorted flag.
 */
package comments;

import api.MainApi;
import app.paging.PagedListSource;
import net.ellazo.ApiLiveData;
import retrofit2.Call;

public final class CommentRequestLoader implements PagedListSource.RequestFactory, ApiLiveData.ServiceCallFactory {
    public final CommentLoader loader;
    public final int kind;

    @Override
    public Call createCall(MainApi mainApi) {
        return mainApi.deleteItem(loader.getEndpoint(), kind);
    }

    @Override
    public Call createCall(MainApi mainApi, Integer start, Integer count) {
        // sorted is read at call time, not at construction.
        return loader.request(mainApi, start, count, kind, loader.sorted);
    }

    public CommentRequestLoader(CommentLoader loader, int id, int i) {
        this.loader = loader;
        this.kind = id;
    }
}
