/*
 * Starts the prepared player and begins the progress chain. It passes the row that is selected at
 * that moment, the ringtone's id and current position, and the player's total duration.
 */
package app.ringtones;

import android.media.MediaPlayer;

import com.zenlavio.console.object.Ringtone;

/**
 * Starts playback once the {@link MediaPlayer} is prepared and begins posting the playback progress.
 */
public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {

    public final RingtoneListFragment fragment;
    public final Ringtone ringtone;

    public RingtonePreparedListener(RingtoneListFragment fragment, Ringtone ringtone) {
        this.fragment = fragment;
        this.ringtone = ringtone;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        int duration = mp.getDuration();
        if (ringtone != null) {
            // The ringtone's position becomes the first task's progress, so a zero here skips the
            // first adapter update.
            fragment.postProgress(fragment.selectedPosition, ringtone.getRingtoneId(), ringtone.position, duration);
        }
    }
}
