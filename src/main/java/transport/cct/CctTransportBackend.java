package transport.cct;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * The log upload backend: the encoder of its request bodies and its read timeout; one upload is a
 * Request and gives a Response (TaskDispatcher type 24 sends it).
 */
public final class CctTransportBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final BatchedLogRequest payload;
        public final String apiKey;

        public Request(URL url, BatchedLogRequest payload, String apiKey) {
            this.url = url;
            this.payload = payload;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
