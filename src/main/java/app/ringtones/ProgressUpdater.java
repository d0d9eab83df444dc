package app.ringtones;

import android.media.MediaPlayer;

import com.zenlavio.console.object.RingtoneProcess;

import app.adapters.RingtoneAdapter;

/**
 * Pushes the playback progress of a ringtone to the adapter and posts the next update while it is playing.
 */
public final class ProgressUpdater implements Runnable {
    public final RingtoneListFragment fragment;
    /**
     * Adapter row this update belongs to. The chain continues only while it matches the fragment's
     * playingPosition.
     */
    public final int position;
    public final int ringtoneId;
    public final int duration;
    /**
     * Progress from the previous tick. While it is 0 the adapter is not updated, but scheduling
     * continues.
     */
    public final int progress;

    public ProgressUpdater(RingtoneListFragment fragment, int position, int ringtoneId, int duration, int progress) {
        this.fragment = fragment;
        this.position = position;
        this.ringtoneId = ringtoneId;
        this.duration = duration;
        this.progress = progress;
    }

    @Override
    public final void run() {
        RingtoneProcess process = new RingtoneProcess(position, ringtoneId, null, null);
        try {
            MediaPlayer player = fragment.player;
            if (player != null) {
                // Progress is scaled by 101, so the end of playback can read 101. Example: 1500 ms
                // of a 3000 ms clip gives 1500 * 101 / 3000 = 50.
                // the row's progress is the update's value; its progress field is the row's position
                process.extraValue = player.getCurrentPosition() * 101 / duration;
            }
        } catch (IllegalStateException e) {
            // the player is not in a state that reports its position
        }
        // Once another row starts playing, this chain ends without touching the old row.
        if (position == fragment.playingPosition) {
            RingtoneAdapter adapter = fragment.adapter;
            if (adapter != null && progress != 0) {
                adapter.handleProcess(process);
            }
            MediaPlayer player = fragment.player;
            if (player != null) {
                if (player.isPlaying()) {
                    // Reposts itself every 200 ms while playing, passing the new value as the next
                    // tick's previous progress.
                    fragment.postProgress(position, ringtoneId, process.extraValue == null ? 0 : process.extraValue, duration);
                } else {
                    // When playback has ended or stopped, the row's progress is reset to 0.
                    fragment.adapter.handleProcess(new RingtoneProcess(position, ringtoneId, Integer.valueOf(0), null));
                }
            }
        }
    }

}
