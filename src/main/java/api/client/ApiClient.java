package api.client;

import com.google.gson.Gson;

import gg.d0_2;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import me.StateStore;

import uf.e0_2;
import uf.t_2;
import uf.w_2;
import uf.z_2;

import v1.ClientInfo;

import yf.f_2;

public class ApiClient {

    public static d0_2 retrofit;
    public static eg.a_2.a_3 logLevel = eg.a_2.a_3.NONE;
    public static eg.a_2 loggingInterceptor;

    static {
        // The level is applied once at class load, so assigning logLevel afterwards does not
        // change the interceptor.
        eg.a_2 httpLoggingInterceptor = new eg.a_2();
        ApiClient.loggingInterceptor = httpLoggingInterceptor;
        httpLoggingInterceptor.e(logLevel);
    }

    public static <S> S createService(Class<S> cls) {
        // Lazy double-checked creation: one client and one service factory are shared by all
        // callers.
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    w_2.b_2 okHttpClientBuilder = new w_2.b_2();
                    okHttpClientBuilder.a(loggingInterceptor);
                    okHttpClientBuilder.a(new UserAgentInterceptor());
                    // On an authentication challenge this refetches the token and retries the
                    // request.
                    okHttpClientBuilder.m = new TokenAuthenticator();
                    w_2 okHttpClient = new w_2(okHttpClientBuilder);
                    d0_2.b_2 retrofitBuilder = new d0_2.b_2();
                    retrofitBuilder.b = okHttpClient;
                    retrofitBuilder.b("https://api.tapsell.ir/v2/");
                    retrofitBuilder.d.add(hg.a_2.c(new Gson()));

                    // The callback executor comes from StateStore; it is initialised on first use,
                    // and creation fails if it is still null.
                    if (StateStore.executor == null) {
                        StateStore.init();
                    }
                    ScheduledExecutorService scheduledExecutorService = StateStore.executor;
                    if (scheduledExecutorService == null) {
                        throw new NullPointerException("executor == null");
                    }
                    retrofitBuilder.f = scheduledExecutorService;
                    retrofit = retrofitBuilder.c();
                }
            }
        }
        return retrofit.b(cls);
    }

    public static class UserAgentInterceptor implements t_2 {

        @Override
        public e0_2 a(t_2.a_2 chain) throws IOException {
            f_2 realChain = (f_2) chain;
            z_2 request = realChain.f;
            z_2.a_2 requestBuilder = new z_2.a_2(request);
            // A missing user agent is sent as an empty header rather than left out.
            String userAgent = (String) ClientInfo.instance.userAgent;
            if (userAgent == null) {
                userAgent = "";
            }
            requestBuilder.b("User-Agent", userAgent);
            requestBuilder.c(request.b, request.d);
            return realChain.b(requestBuilder.a(), realChain.b, realChain.c, realChain.d);
        }
    }
}
