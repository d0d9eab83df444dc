/*
 * TimerTask that, when the timer fires on its own background thread, hands a TaskRunnable for the
 * edit text to the activity's UI thread, where views must be touched.
 */
package com.zenlavio.console.helper;

import android.app.Activity;
import android.widget.EditText;

import java.util.TimerTask;

import tasks.TaskRunnable;

public class DelayedShowKeyboardTask extends TimerTask {
    public final Activity activity;
    public final EditText editText;

    public DelayedShowKeyboardTask(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TaskRunnable(editText));
    }
}
