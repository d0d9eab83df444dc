package app.database;

/**
 * Stand-in for a library's internal buffer whose reset step TaskRunnable (type 1) copies:
 * called members only. The reset takes the buffer lock, then the state lock.
 */
public class SyncBuffer {

    public boolean active;
    public final SyncState syncState;

    public SyncBuffer(int size) {
        syncState = new SyncState(size);
    }

    /** Per-slot flags and the pending mark that a reset sets. */
    public static class SyncState {
        public final boolean[] flags;
        public boolean pending;

        public SyncState(int size) {
            flags = new boolean[size];
        }
    }
}
