package callbacks;

import api.client.JsonResponseCallback;

import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;

/**
 * Callbacks for SDK requests whose outcome nobody waits for.
 */
public final class EmptyCallbacks {

    /** Ignores the success, the error body and the failure alike. */
    public static final JsonResponseCallback<Void, DefaultErrorModel> defaultCallback = new JsonResponseCallback<Void, DefaultErrorModel>() {
        @Override
        public void onError(retrofit2.Call<Void> call, DefaultErrorModel error) {
        }

        @Override
        public void onException(retrofit2.Call<Void> call, Throwable throwable) {
        }

        @Override
        public void onSuccess(retrofit2.Call<Void> call, Void body) {
        }
    };

    private EmptyCallbacks() {
    }
}
