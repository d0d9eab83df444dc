/*
 * Stand-in for the part of Firebase Crashlytics' data-transport report sender (no version of the
 * SDK is served here) that a grab-bag kind of the app names: b, the transform of a report into the
 * JSON bytes it is sent as.
 */
package pb;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

import reportjson.ReportJson;

public final class a_2 {

    public static final Transformer<Object, byte[]> b =
            report -> ReportJson.ENCODER.encode(report).getBytes(StandardCharsets.UTF_8);

    private a_2() {
    }
}
