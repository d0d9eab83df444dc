package com.zenlavio.console.activity.main;

import java.util.List;

import app.data.DbRunner;

/**
 * Where the home screen's start-up read of the stored judgment options (MainTaskRouter kind 1)
 * ends: a successful read is kept here; nothing in the tree reads it back.
 */
public final class ActivityState implements DbRunner.ResultCallback<List<?>> {

    public static final ActivityState INSTANCE = new ActivityState();

    public static List<?> options;

    @Override
    public void onResult(boolean success, List<?> result) {
        if (success) {
            options = result;
        }
    }
}
