/*
 * Holds one process-wide Retrofit instance for the API, built in the static block with lenient
 * Gson parsing, fixed timeouts and main-thread callbacks. createService keeps only an
 * ApiHeaderInterceptor that matches the given credentials on the shared OkHttp builder. It
 * rebuilds the client and Retrofit only when that interceptor has to change, then returns a
 * service from the current instance. Because the builders and retrofit are static, new credentials
 * change the headers for every service created after them.
 */
package net.ellazo;

import androidx.core.util.Pair;
import app.core.error.NullContextException;
import app.keys.ApiKeys;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {

    public static final HttpLoggingInterceptor loggingInterceptor;
    public static final OkHttpClient.Builder httpClientBuilder;
    public static final Retrofit.Builder retrofitBuilder;
    public static Retrofit retrofit;


    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that is slightly malformed.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiKeys.token)
                .addConverterFactory(GsonConverterFactory.create(gson));
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(50L, TimeUnit.SECONDS);
        retrofitBuilder.client(httpClientBuilder.build());
        // Answers reach their callbacks on the main thread, as Retrofit does on Android by itself
        // (it tells Android by the VM's name, which a JVM host doesn't give).
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        retrofit = retrofitBuilder.build();
    }

    public static <S> S createService(Class<S> serviceClass, Pair pair) throws NullContextException {
        boolean add = true;
        ApiHeaderInterceptor interceptor = new ApiHeaderInterceptor(pair);
        int i = 0;
        // keep a single header interceptor: an equal one stays, any other is replaced
        while (i < httpClientBuilder.interceptors().size() && i >= 0) {
            Interceptor interc = httpClientBuilder.interceptors().get(i);
            if (interc instanceof ApiHeaderInterceptor) {
                if (httpClientBuilder.interceptors().get(i).equals(interceptor))
                    add = false;
                else {
                    httpClientBuilder.interceptors().remove(i);
                    // After remove, the next interceptor has moved to index i, so the loop skips
                    // the increment and checks that index again.
                    continue;
                }
            }
            i++;
        }
        // Only a changed interceptor costs a new OkHttpClient and Retrofit; when an equal one is
        // already present, the existing retrofit is reused. Equality is whatever
        // ApiHeaderInterceptor.equals decides.
        if (add) {
            httpClientBuilder.addInterceptor(interceptor);
            retrofitBuilder.client(httpClientBuilder.build());
            retrofit = retrofitBuilder.build();
        }
        httpClientBuilder.interceptors().contains(loggingInterceptor);
        return retrofit.create(serviceClass);
    }
}
