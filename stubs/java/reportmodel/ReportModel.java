/*
 * Stand-in for Firebase Crashlytics' report model (no version of the SDK is served here): the
 * charset of its text values; a report itself comes from the SDK.
 */
package reportmodel;

import java.nio.charset.Charset;

public abstract class ReportModel {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    protected ReportModel() {
    }
}
