/*
 * Downloads a ringtone's audio with OkHttp and saves it through a ContentResolver, reporting
 * progress to a DownloadTarget. download() gives the client a ProgressInterceptor that holds a
 * DownloadListener, and each listener callback becomes a RingtoneProcess tagged with this
 * downloader's index and the ringtone id. On a successful response, the body is copied into a
 * content Uri on Android Q and later, or into a file on older versions. Any failure posts a
 * network-error event and throws an IOException. ProgressResponseBody passes length and type
 * through from a wrapped body and hands out one cached ProgressSource-backed source.
 */
package net.ellazo;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;

import app.billing.model.ResourceMessage;
import app.media2.RingtoneInserter;
import app.media2.RingtoneUris;
import app.util.AppUtils;

import com.zenlavio.console.R;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.object.RingtoneProcess;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import liveevent.EventBus;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class RingtoneDownloader {

    public interface DownloadTarget {
        void onDownloading(Ringtone ringtone, RingtoneProcess process);
    }

    public interface DownloadListener {
        void onResponse(long bytesRead, long contentLength, boolean done);
    }

    public final Ringtone ringtone;
    public final int index;
    public final DownloadTarget target;
    /**
     * Held weakly, so the downloader does not keep the resolver reachable; if the reference has
     * been cleared, download() fails.
     */
    public WeakReference<ContentResolver> resolverRef;


    public RingtoneDownloader(ContentResolver resolver, Ringtone ringtone, int index, DownloadTarget target) {
        this.ringtone = ringtone;
        this.index = index;
        this.target = target;
        resolverRef = new WeakReference<>(resolver);
    }

    /**
     * Runs synchronously on the calling thread, so it must be kept off the main thread; exceptions
     * from executing the call escape before the response is opened.
     */
    public void download() throws Exception {
        Request request = new Request.Builder()
                .url(ringtone.getAudioUrl())
                .build();

        DownloadListener listener = new DownloadListener() {
            @Override
            public void onResponse(long bytesRead, long contentLength, boolean done) {
                // A new RingtoneProcess is built for each callback, so the target never receives a
                // shared, mutated instance.
                RingtoneProcess process = new RingtoneProcess(index, ringtone.getId(), null, null);
                if (done) {
                    process.enabledFlag = Boolean.TRUE;
                    process.extraValue = 100;
                } else if (contentLength > 0) {
                    // Multiplying in long before dividing keeps precision and avoids int overflow;
                    // for example, 512 bytes read of 2048 gives 51200 / 2048 = 25.
                    process.extraValue = (int) (bytesRead * 100L / contentLength);
                }
                target.onDownloading(ringtone, process);
            }
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new ProgressInterceptor(listener));
        OkHttpClient client = builder.build();

        boolean result = false;
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
        try {

        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            String name = ringtone.getName();
            // A cleared resolver leaves result false, so the download ends in the error path.
            if (resolverRef.get() != null) {
                result = true;
                // An already existing ringtone counts as a successful download
                if (!RingtoneUris.ringtoneExists(resolverRef.get(), ringtone)) {
                    boolean newApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                    String fileName = AppUtils.ringtoneFileName(ringtone);
                    File outputFile = null;
                    // Before Q, insertRingtone is handed an explicit target file; on Q and later
                    // the file stays null and the returned Uri is the write target.
                    if (!newApi) {
                        outputFile = AppUtils.ringtoneFile(fileName);
                    }
                    Uri dataUri = RingtoneInserter.insertRingtone(resolverRef.get(), fileName, body.contentLength(), name, outputFile);
                    // A null Uri is treated as a failure only on Q and later; older versions still
                    // write to outputFile.
                    if (newApi && dataUri == null) {
                        result = false;
                    } else {
                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            if (newApi) {
                                output = resolverRef.get().openOutputStream(dataUri);
                            } else {
                                output = new FileOutputStream(outputFile);
                            }
                            // Reading through body.source() is what passes the bytes through the
                            // interceptor's wrapped source, when one is in place.
                            input = new BufferedInputStream(body.source().inputStream(), 8192);
                            if (output == null) {
                                result = false;
                            } else {
                                byte data[] = new byte[4096];
                                int current;
                                // Copies in 4096-byte chunks until read returns -1 at end of
                                // stream.
                                while ((current = input.read(data)) > -1) {
                                    output.write(data, 0, current);
                                }
                            }
                        } catch (FileNotFoundException fileNotFound) {
                            fileNotFound.printStackTrace();
                            result = false;
                        } catch (IOException e) {
                            e.printStackTrace();
                            result = false;
                        } finally {
                            // The nested finally blocks flush and then close the output even if
                            // flush throws, and close the input even if closing the output throws.
                            try {
                                if (output != null) {
                                    try {
                                        output.flush();
                                    } finally {
                                        output.close();
                                    }
                                }
                            } finally {
                                if (input != null) {
                                    input.close();
                                }
                            }
                        }
                    }
                }
            }
        }
        } finally {
            // The response is closed before result is checked, so the connection is released on
            // both success and failure.
            response.close();
        }
        if (!result) {
            EventBus.post(0,
                    ResourceMessage.ofResourceNoArgs(R.string.networkError));
            // The message uses the response's string form, which is still available after it has
            // been closed.
            throw new IOException("Unexpected code " + response);
        }
    }

    public static class ProgressResponseBody extends ResponseBody {
        public BufferedSource bufferedSource;
        public final ResponseBody delegate;
        public final DownloadListener listener;

        public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
            delegate = responseBody;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public BufferedSource source() {
            // Wrapping once and caching means every call returns the same buffered source, so no
            // bytes are lost to a second buffer.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressSource(this, delegate.source()));
            }
            return bufferedSource;
        }
    }
}
