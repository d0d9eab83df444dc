package com.zenlavio.console.activity.main;

import androidx.lifecycle.LiveData;

import app.comment.CommentListFragment;
import app.comment.CommentEventHandler;

public final class LiveDataObserver {
    /**
     * Each call hands data a new CommentEventHandler for this fragment and action, tied to
     * lifecycleOwner.
     */
    public static void observeData(CommentListFragment commentFragment, int action, LiveData data, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        data.observe(lifecycleOwner, new CommentEventHandler(commentFragment, action));
    }
}
