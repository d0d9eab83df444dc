/*
 * Sorts Retrofit results into three callbacks. A successful response goes to onSuccess, and a
 * status of 400 or more has its error body parsed by Gson into E for onError. Network failures,
 * and anything thrown while handling a response, go to onException.
 */
package api.client;

import com.google.gson.Gson;

import retrofit2.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonResponseCallback<R, E> implements retrofit2.Callback<R> {
    /**
     * E is read from the direct superclass's type arguments, so a subclass must name concrete
     * types there.
     */
    public Type responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];

    public abstract void onError(retrofit2.Call<R> call, E error);

    public abstract void onException(retrofit2.Call<R> call, Throwable throwable);

    public abstract void onSuccess(retrofit2.Call<R> call, R body);

    @Override
    public final void onFailure(retrofit2.Call<R> call, Throwable throwable) {
        onException(call, throwable);
    }


    @Override
    public void onResponse(retrofit2.Call<R> call, Response<R> response) {
        try {
            // Codes outside 200–299 but below 400 reach no callback.
            if (response.isSuccessful())
                onSuccess(call, response.body());
            else if (response.raw().code() >= 400)
                onError(call, new Gson().fromJson(response.errorBody().string(), this.responseType));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            onException(call, throwable);
        }
    }
}
