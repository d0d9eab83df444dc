package app.work2;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import workexecutor.WorkTaskExecutor;

import workimpl.WorkContinuationImpl;
import workimpl.WorkManagerImpl;

import workrunnable.EnqueueRunnable;

public abstract class WorkEnqueuer {

    /**
     * Wraps a single request, so the list is never empty and the exception branch cannot trigger
     * from here. The cast means this must be a WorkManagerImpl, or a ClassCastException is thrown.
     */
    public final WorkOperation enqueue(WorkRequest workRequest) {

        List<WorkRequest> requestList = Collections.singletonList(workRequest);
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (requestList.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        } else {
            WorkContinuationImpl continuation = new WorkContinuationImpl(workManagerImpl, requestList);
            // The runnable goes to the background executor. Its operation is returned at once,
            // before the work has run.
            if (!continuation.enqueued) {
                EnqueueRunnable runnable = new EnqueueRunnable(continuation);
                ((WorkTaskExecutor) continuation.workManagerImpl.taskExecutor).backgroundExecutor.execute(runnable);
                continuation.operation = runnable.operation;
            } else {
                Logger2.getInstance().warning(WorkContinuationImpl.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.workIds)));
            }
            return continuation.operation;
        }
    }

}
