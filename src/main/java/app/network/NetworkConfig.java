/*
 * Holds one shared Gson instance with default settings. When the class loads, it creates an HTTP
 * logging interceptor set to log full request and response bodies.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkConfig {

    public static final Gson gson = new GsonBuilder()
            .create();

    static {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
