/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which no registry serves.
 * The service is not rebuilt: logged events and user properties are kept in memory.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The events logged so far, in order: name, then parameters. */
    public final List<Object[]> events = new ArrayList<>();

    public final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Object[]{name, params});
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
