/*
 * Stand-in for one of Firebase Crashlytics' crash-report readers (no version of the SDK is served
 * here; see reportjson.ReportJson): MainTaskFactory's parser kind hands it one object of a report.
 * Nothing in the app reads such a list, so what it holds is not known: it reads the object's plain
 * fields by name.
 */
package com.zenlavio.console.activity.main;

import android.util.JsonReader;

import reportjson.ReportJson;

public final class JsonParser {

    private JsonParser() {
    }

    public static java.util.Map<String, String> read(JsonReader reader) {
        return ReportJson.parseFields(reader);
    }
}
