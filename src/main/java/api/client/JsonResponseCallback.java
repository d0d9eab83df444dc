package api.client;

import com.google.gson.Gson;

import gg.c0_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonResponseCallback<R, E> implements gg.d_2<R> {
    /**
     * Reads E from the direct superclass; a subclass that does not name both type arguments fails
     * the cast or index at construction.
     */
    public Type responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];

    public abstract void onError(gg.b_2<R> call, E error);

    public abstract void onException(gg.b_2<R> call, Throwable throwable);

    public abstract void onSuccess(gg.b_2<R> call, R body);

    @Override
    public final void a(gg.b_2<R> call, Throwable throwable) {
        onException(call, throwable);
    }


    @Override
    public void b(gg.b_2<R> call, c0_2<R> response) {
        // Failures while parsing or inside the handlers, including onSuccess, are routed to
        // onException.
        try {
            // A response that is neither successful nor 400 or above reaches neither onSuccess nor
            // onError.
            if (response.b())
                onSuccess(call, response.b);
            else if (response.a.c >= 400)
                onError(call, new Gson().fromJson(response.c.e(), this.responseType));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            onException(call, throwable);
        }
    }
}
