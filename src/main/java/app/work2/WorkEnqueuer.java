package app.work2;

import java.util.Collections;
import java.util.List;

import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

public abstract class WorkEnqueuer {

    /**
     * Wraps a single request, so the list is never empty and the exception branch cannot trigger
     * from here. The work goes to the process's WorkManagerImpl.
     */
    public final Operation enqueue(WorkRequest workRequest) {

        List<WorkRequest> requestList = Collections.singletonList(workRequest);
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance();
        if (requestList.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        } else {
            WorkContinuationImpl continuation = new WorkContinuationImpl(workManagerImpl, requestList);
            // The continuation hands its runnable to the background executor and returns the
            // operation at once, before the work has run; an already enqueued one only warns.
            return continuation.enqueue();
        }
    }

}
