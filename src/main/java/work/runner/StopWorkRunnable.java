package work.runner;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import app.work2.Logger2;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

/**
 * Puts running work back to ENQUEUED, then asks the processor to stop it.
 */
public class StopWorkRunnable implements Runnable {

    public static final String TAG = Logger2.formatTag("StopWorkRunnable");
    public WorkManagerImpl processor;
    public String workSpecId;

    public StopWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId) {
        this.processor = workManagerImpl;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = this.processor.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.assertNotMainThread();
        workDatabase.beginTransaction();
        // endTransaction() is in finally, so it runs even when getState, setState or stopWork throw;
        // setTransactionSuccessful() is reached only when all of them succeed.
        try {
            // A running work is put back in the queue before it is stopped.
            if (((WorkSpecDao_Impl) workSpecDao).getState(this.workSpecId) == WorkInfo.State.RUNNING) {
                ((WorkSpecDao_Impl) workSpecDao).setState(WorkInfo.State.ENQUEUED, this.workSpecId);
            }
            // The result is only logged; false does not change what happens next.
            boolean d = this.processor.getProcessor().stopWork(new StartStopToken(new WorkGenerationalId(this.workSpecId, 0)), WorkInfo.STOP_REASON_UNKNOWN);
            Logger2.getInstance().debug(TAG,
                    String.format("StopWorkRunnable for %s; Processor.stopWork = %s", new Object[]{this.workSpecId, Boolean.valueOf(d)}));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
