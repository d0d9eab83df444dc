package com.zenlavio.console.activity.main;

import androidx.lifecycle.LiveData;

import app.comment.CommentListFragment;
import commentlist.CommentListObserver;

public final class LiveDataObserver {
    /**
     * Each call hands data a new CommentListObserver for this fragment and action, tied to
     * lifecycleOwner.
     */
    public static void observeData(CommentListFragment commentFragment, int action, LiveData data, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        data.observe(lifecycleOwner, new CommentListObserver(commentFragment, action));
    }
}
