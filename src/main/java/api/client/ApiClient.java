/*
 * Lazily builds one shared Retrofit instance and hands out service proxies from it. The first
 * createService call assembles an OkHttp client with the logging interceptor, a User-Agent
 * interceptor and TokenAuthenticator. It sets the base URL and Gson converter, and sends callbacks
 * to StateStore's executor, initializing the store first if needed. Later calls reuse that
 * instance.
 */
package api.client;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import session.StateStore;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import device.DeviceInfo;

import okhttp3.internal.http.RealInterceptorChain;

public class ApiClient {

    public static Retrofit retrofit;
    /**
     * Read only by the static block, so changing it afterwards leaves the interceptor's level
     * unchanged; set the level on loggingInterceptor instead.
     */
    public static okhttp3.logging.HttpLoggingInterceptor.Level logLevel = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
    public static okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;

    static {
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        ApiClient.loggingInterceptor = httpLoggingInterceptor;
        httpLoggingInterceptor.setLevel(logLevel);
    }

    public static <S> S createService(Class<S> cls) {
        // The outer check skips the lock once the instance is built; the inner check stops two
        // threads that both saw null from building it twice.
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                    okHttpClientBuilder.addInterceptor(loggingInterceptor);
                    okHttpClientBuilder.addInterceptor(new UserAgentInterceptor());
                    okHttpClientBuilder.authenticator(new TokenAuthenticator());
                    OkHttpClient okHttpClient = okHttpClientBuilder.build();
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.client(okHttpClient);
                    // The ad server is not rebuilt: its address is a setting of this machine.
                    retrofitBuilder.baseUrl(System.getProperty("tapsell.baseUrl", "http://127.0.0.1:8182/v2/"));
                    retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()));

                    // The executor must exist before the build because it becomes the callback
                    // executor; if init leaves it null, the build throws, retrofit stays null, and
                    // the next call tries again.
                    if (StateStore.executor == null) {
                        StateStore.init();
                    }
                    ScheduledExecutorService scheduledExecutorService = StateStore.executor;
                    if (scheduledExecutorService == null) {
                        throw new NullPointerException("executor == null");
                    }
                    retrofitBuilder.callbackExecutor(scheduledExecutorService);
                    retrofit = retrofitBuilder.build();
                }
            }
        }
        // Each call makes a new proxy for cls, but all proxies share one client and its
        // interceptors.
        return retrofit.create(cls);
    }

    /**
     * Sets the device's user agent on every outgoing request, replacing any existing User-Agent
     * header; a null agent is sent as an empty string.
     */
    public static class UserAgentInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The cast expects OkHttp's own chain type; any other Chain implementation throws
            // ClassCastException.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            Request.Builder requestBuilder = new Request.Builder(request);
            String userAgent = (String) DeviceInfo.instance.userAgent;
            if (userAgent == null) {
                userAgent = "";
            }
            requestBuilder.header("User-Agent", userAgent);
            // Sets the original method and body again, so the rebuilt request differs only in its
            // header.
            requestBuilder.method(request.method(), request.body());
            return realChain.proceed(requestBuilder.build());
        }
    }
}
