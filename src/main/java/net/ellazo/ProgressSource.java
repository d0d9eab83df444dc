/*
 * Counts bytes passing through an Okio source and forwards them, with the total content length, to
 * the listener held by the owning progress body.
 */
package net.ellazo;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Reports progress to the body's listener about every 60 ms and once the stream ends.
 */
public class ProgressSource extends ForwardingSource {
    public final RingtoneDownloader.ProgressResponseBody body;
    public long bytesRead = 0L;
    public long lastReported = 0L;
    public final long startTime = System.currentTimeMillis();
    /**
     * Multiplier for the 60 ms threshold; it rises by one per report, so after a long stall
     * several reads in a row may each report until times*60 passes the elapsed time again.
     */
    public int times = 1;

    public ProgressSource(RingtoneDownloader.ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesCount = delegate().read(sink, byteCount);
        bytesRead += bytesCount != -1L ? bytesCount : 0L;
        lastReported += 0;
        if ((System.currentTimeMillis() - startTime) > times * 60 || bytesCount == -1L) {
            boolean done = bytesCount == -1L;
            body.listener.onResponse(bytesRead, body.delegate.contentLength(), done);
            times++;
        }
        return bytesCount;
    }
}
