/*
 * Implements several unrelated interfaces, mostly with fixed results. The event-logging method
 * logs only a debug note that the event is skipped. The duration method returns its input
 * unchanged, and the request method always returns -1. Two methods carry real logic: hashedName
 * builds an MD5 hex name that keeps a short extension, and the session method unregisters and
 * clears a JavaScript session's handlers.
 */
package app.support2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.e00;
import com.google.android.gms.internal.ads.si;

import app.ads.ClockSource;
import app.ads.DurationAdjuster;
import app.ads.JsEventHandler;
import app.ads.JsSession;
import app.ads.JsSessionImpl;
import app.ads.TimeSource;
import app.ads.TimeSourceImpl;

import app.analytics.EventListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;

public class CrashlyticsHelper implements ActivityCallback, ClockSource, DurationAdjuster, si, EventListener {

    public CrashlyticsHelper(int unused) {
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        // The note is written only when the tag is loggable at level 3; otherwise the event
        // disappears silently.
        boolean logDebug = Log.isLoggable("FirebaseCrashlytics", 3);
        if (logDebug) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public TimeSource zzc() {
        return new TimeSourceImpl(-9223372036854775807L, 0L);
    }

    @Override
    public long c(long duration) {
        return duration;
    }

    /**
     * Hashes the whole name, path and extension included, using the platform default charset. Each
     * of the 16 digest bytes becomes two lowercase hex digits, negative bytes included, so the
     * result is 32 characters. For "a/b.txt" it is those 32 characters plus ".txt". MD5 being
     * unavailable is turned into an IllegalStateException.
     */
    public String hashedName(String name) {
        String extension = extractExtension(name);
        String n;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder hexString = new StringBuilder();
            int length = hash.length;
            for (int i = 0; i < length; i++) {
                byte b = hash[i];
                hexString.append(String.format("%02x", b));
            }
            n = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        if (!TextUtils.isEmpty(extension)) {
            return n + "." + extension;
        }
        return n;
    }

    @Override
    public void zza(Object sessionProxy) {
        JsSession session = (JsSession) sessionProxy;
        zze.zza("Ending javascript session.");
        JsSessionImpl jsSession = (JsSessionImpl) session;
        // The handlers are cleared once after the loop instead of one by one, so the collection is
        // not changed while it is being iterated.
        for (AbstractMap.SimpleEntry entry : jsSession.handlers) {
            String message = String.valueOf(((JsEventHandler) entry.getValue()).toString());
            // An empty handler text gives the prefix alone.
            String handlerMessage = message.length() != 0 ? "Unregistering eventhandler: ".concat(message) : new String("Unregistering eventhandler: ");
            zze.zza(handlerMessage);
            jsSession.host.removeHandler((String) entry.getKey(), (JsEventHandler) entry.getValue());
        }
        jsSession.handlers.clear();
    }

    /**
     * Returns the text after lastIndexOfDot only when that index lies after lastIndexOfSlash and
     * at most four characters follow. For example, "a/b.txt" gives "txt", "x.jpeg" gives "jpeg",
     * "a.jpeg2" gives "" (five characters) and "a.b/c" gives "" (the dot sits before the slash).
     * "a." gives "", so hashedName adds no suffix.
     */
    public String extractExtension(String name) {
        int lastIndexOfDot = name.lastIndexOf(46);
        int lastIndexOfSlash = name.lastIndexOf(47);
        if (lastIndexOfDot != -1 && lastIndexOfDot > lastIndexOfSlash) {
            // only extensions of up to four characters
            if (lastIndexOfDot + 2 + 4 > name.length()) {
                return name.substring(lastIndexOfDot + 1, name.length());
            }
        }
        return "";
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void a(long version) {

    }

    @Override
    public long e(e00 request) {
        return -1L;
    }
}
