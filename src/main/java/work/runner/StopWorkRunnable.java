package work.runner;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import app.work2.Logger2;
import workimpl.WorkManagerImpl;
import workspec.WorkSpecDao;
import workspec.WorkSpecDaoImpl;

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
        WorkDatabase workDatabase = this.processor.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.r();
        workDatabase.a();
        workDatabase.h();
        // i() is in finally, so it runs even when getState, setState or stopWork throw; m() is
        // reached only when all of them succeed.
        try {
            // A running work is put back in the queue before it is stopped.
            if (((WorkSpecDaoImpl) workSpecDao).getState(this.workSpecId) == WorkInfo.State.RUNNING) {
                ((WorkSpecDaoImpl) workSpecDao).setState(WorkInfo.State.ENQUEUED, this.workSpecId);
            }
            // The result is only logged; false does not change what happens next.
            boolean d = this.processor.processor.stopWork(this.workSpecId);
            Logger2.getInstance().debug(TAG,
                    String.format("StopWorkRunnable for %s; Processor.stopWork = %s", new Object[]{this.workSpecId, Boolean.valueOf(d)}));
            workDatabase.m();
        } finally {
            workDatabase.i();
        }
    }
}
