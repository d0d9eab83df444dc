/*
 * Downloads one ringtone per incoming intent. It reads the ringtone and its list position from the
 * extras and hands them, with an object RequestHelper builds from this service and a
 * TaskDispatcher, to RingtoneDownloader.
 */
package com.zenlavio.console.service;

import android.app.IntentService;
import android.content.Intent;

import net.ellazo.RingtoneDownloader;

import com.zenlavio.console.object.Ringtone;

import app.analytics.RequestHelper;

import app.ringtones.TaskDispatcher;

public class RingtoneDownloadService extends IntentService {

    public Ringtone ringtone;
    public int adapterPosition;
    public final static int defaultId = 0;

    public RingtoneDownloadService() {
        super("Download Ringtone");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        ringtone = intent.getParcelableExtra("ringtone");
        // Falls back to 0 when the intent carries no adap_pos extra.
        adapterPosition = intent.getIntExtra("adap_pos", defaultId);
        try {
            // Runs on the IntentService worker thread, one intent at a time; any exception is
            // printed and the intent still counts as handled.
            new RingtoneDownloader(RequestHelper.resolverFromContext(this), ringtone, adapterPosition, new TaskDispatcher(this)).download();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

}
