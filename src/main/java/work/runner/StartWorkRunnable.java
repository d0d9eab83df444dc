/*
 * Hands one work spec id and its runtime extras to the WorkManager processor to start when run.
 */
package work.runner;

import androidx.work.WorkerParameters;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

public class StartWorkRunnable implements Runnable {

    public WorkManagerImpl processor;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras extras;

    public StartWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId, WorkerParameters.RuntimeExtras extras) {
        this.processor = workManagerImpl;
        this.workSpecId = workSpecId;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The id is wrapped with generation 0 in a new StartStopToken on each run.
        this.processor.getProcessor().startWork(new StartStopToken(new WorkGenerationalId(this.workSpecId, 0)), this.extras);
    }
}
