/*
 * Retrofit callback that turns a call outcome into an ApiResource and passes it to the listener.
 * Both methods cast the listener, so it must be an ActionDispatcher2. Failures become a failed
 * resource with null data, and responses become SUCCESS wrapping the body.
 */
package app.network;

import com.zenlavio.console.activity.main.ActionDispatcher2;

import app.state.LoadState;

import net.ellazo.ApiResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerCallback implements Callback<Object> {
    public final CallbackContainer.Listener listener;
    /**
     * The container argument is not stored; only the listener is kept.
     */
    public BannerCallback(CallbackContainer ignored, CallbackContainer.Listener listener) {
        this.listener = listener;
    }
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        ((ActionDispatcher2) listener).onResult(ApiResource.failed(null, null));
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        ((ActionDispatcher2) listener).onResult(new ApiResource<>(LoadState.SUCCESS, response.body(), null));
    }
}
