/*
 * Wraps each HTTP response so its body becomes a progress-reporting body, letting the given
 * listener hear byte counts while the body is read.
 */
package net.ellazo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    public final RingtoneDownloader.DownloadListener listener;

    public ProgressInterceptor(RingtoneDownloader.DownloadListener listener) { this.listener = listener; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new RingtoneDownloader.ProgressResponseBody(originalResponse.body(), listener)).build();
    }
}
