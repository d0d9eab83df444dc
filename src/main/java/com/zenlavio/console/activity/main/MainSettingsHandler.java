/*
 * Handles three callbacks for MainActivity: a grid-dialog pick bumps a stored retry counter, a
 * completed Task turns on account sync, and a dialog confirm runs a shell command that opens
 * another package's activity for the current user.
 */
package com.zenlavio.console.activity.main;

import android.content.IntentFilter;

import com.zenlavio.console.helper.UserSerialHelper;

import app.dialog.BaseGridDialog;
import app.dialog.GrayIconAlertDialog;
import prefs.PreferenceHelper;
import app.prefs.PrefWriter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class MainSettingsHandler implements GrayIconAlertDialog.ConfirmListener, OnCompleteListener,
        BaseGridDialog.ItemSelectListener {
    public final MainActivity activity;

    @Override
    public void onItemSelected(int position) {
        // Reads update_retry with a default of 0 and writes it back plus one, so the first pick
        // stores 1.
        LocationCollector prefs = this.activity.prefs;
        int retries = PreferenceHelper.getInt(prefs.context, "update_retry", 0);
        PrefWriter.putInt(prefs.context, "update_retry", retries + 1);
    }

    @Override
    public void onComplete(Task signInTask) {
        MainActivity mainActivity = this.activity;
        IntentFilter filter = MainActivity.timeTickFilter;
        mainActivity.getClass();
        androidx.savedstate.AccountSync.enableSync(mainActivity);
    }

    @Override
    public void onConfirm() {
        MainActivity mainActivity = this.activity;
        IntentFilter filter = MainActivity.timeTickFilter;
        mainActivity.getClass();
        try {
            // The command carries the user serial from UserSerialHelper; this class serves as the
            // confirm listener of MainEventHandler's kind-24 dialog.
            String command = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user "
                    + UserSerialHelper.getUserSerial(mainActivity);
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            // Opening the protected-apps screen is best effort.
        }
    }

    public MainSettingsHandler(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
    }
}
