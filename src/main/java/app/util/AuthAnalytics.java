/*
 * Sends login and sign-up analytics events tagged with the sign-up method. Both calls do nothing
 * when analytics is unset and prepare the session before logging.
 */
package app.util;

import android.os.Bundle;

import analytics.AnalyticsSession;

import com.zenlavio.console.MainApplication;

public class AuthAnalytics {

    public enum SignUpMethod {
        CONSOLE("console"), GOOGLE("google");

        private final String name;

        SignUpMethod(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // This lowercase label is the value stored under sign_up_method.
            return name;
        }
    }

    public static void logLogin(SignUpMethod signUpMethod) {

        if (MainApplication.analytics == null) {
            return;
        }

        // The session is prepared before the Bundle is built and logged.
        AnalyticsSession.prepare();

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", signUpMethod.toString());
        MainApplication.analytics.logEvent("login", bundle);
    }

    public static void logSignUp(SignUpMethod signUpMethod) {

        if (MainApplication.analytics == null) {
            return;
        }

        AnalyticsSession.prepare();

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", signUpMethod.toString());
        MainApplication.analytics.logEvent("sign_up", bundle);
    }
}
