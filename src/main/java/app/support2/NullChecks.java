/*
 * Static null and state checks that throw with the checking frames removed from the trace, so a
 * stack trace starts at the caller. The helpers build a message and pass the error through
 * trimStackTrace before throwing it. The instance methods only satisfy interfaces: one returns a
 * one-element array, and the error recorders and pause callback do nothing.
 */
package app.support2;

import android.app.Activity;

import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.g1_2;

import app.ads.AdInfoProvider;
import app.ads.ErrorRecorder;

import java.util.Arrays;

public class NullChecks implements ActivityCallback, AdInfoProvider, ErrorRecorder {

    public NullChecks(int unused) {
    }

    /**
     * Null-safe equality: two nulls are equal, and a null is never equal to a non-null.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The message gets " must not be null" appended, so callers pass only the subject, e.g. "view"
     * becomes "view must not be null".
     */
    public static void requireNonNullState(Object object, String message) {
        if (object != null) {
            return;
        }

        IllegalStateException error = new IllegalStateException(message + " must not be null");
        trimStackTrace(error, NullChecks.class.getName());
        throw error;
    }

    public static void requireNonNull(Object object) {
        if (object != null) {
            return;
        }

        NullPointerException error = new NullPointerException();
        trimStackTrace(error, NullChecks.class.getName());
        throw error;
    }

    public static void requireNonNullWithMessage(Object object, String message) {
        if (object != null) {
            return;
        }

        NullPointerException error = new NullPointerException(message + " must not be null");
        trimStackTrace(error, NullChecks.class.getName());
        throw error;
    }

    /**
     * The message is built before the exception so the frame lookup inside
     * buildNullParameterMessage runs at a known call depth.
     */
    public static void checkParameterNotNull(Object object, String parameterName) {
        if (object == null) {
            NullPointerException error = new NullPointerException(buildNullParameterMessage(parameterName));
            trimStackTrace(error, NullChecks.class.getName());
            throw error;
        }
    }

    /**
     * Same check as checkParameterNotNull but throws IllegalArgumentException.
     */
    public static void checkParameterNotNullArg(Object object, String parameterName) {
        if (object == null) {
            IllegalArgumentException error = new IllegalArgumentException(buildNullParameterMessage(parameterName));
            trimStackTrace(error, NullChecks.class.getName());
            throw error;
        }
    }

    /**
     * The fixed index only holds when this method is reached through exactly one of the two
     * checkParameter methods; a call from any other depth puts a different frame in the message.
     */
    public static String buildNullParameterMessage(String parameterName) {
        // frame of the method whose parameter was checked
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        String className = element.getClassName();
        String methodName = element.getMethodName();
        return "Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + parameterName;
    }

    // drops all frames up to and including the last one of the given class
    public static <T extends Throwable> T trimStackTrace(T error, String className) {
        // For example, a trace of [NullChecks.requireNonNull, Caller.run, Main.main] ends at index
        // 0, so the new trace is [Caller.run, Main.main]. If no frame matches, i stays -1 and the
        // whole trace is kept.
        StackTraceElement[] stackTrace = error.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (className.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        int i3 = i + 1;
        StackTraceElement[] newTrace = Arrays.copyOfRange(stackTrace, i3, length);
        error.setStackTrace(newTrace);
        return error;
    }

    /**
     * Throws kotlin.NoWhenBranchMatchedException with this class's frames trimmed.
     */
    public static void throwNoWhenBranchMatched() {
        kotlin.NoWhenBranchMatchedException error = new kotlin.NoWhenBranchMatchedException();
        trimStackTrace(error, NullChecks.class.getName());
        throw error;
    }

    /**
     * The message names the property, e.g. "lateinit property view has not been initialized".
     */
    public static void throwLateinitNotInitialized(String name) {
        String message = "lateinit property " + name + " has not been initialized";
        kotlin.UninitializedPropertyAccessException error = new kotlin.UninitializedPropertyAccessException(message);
        trimStackTrace(error, NullChecks.class.getName());
        throw error;
    }

    @Override
    public e1_2[] zza() {
        return new e1_2[]{new g1_2(0)};
    }

    @Override
    public void recordError(Throwable throwable, String error) {

    }

    @Override
    public void recordErrorValue(Throwable unused, String error, float unused2) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
}
