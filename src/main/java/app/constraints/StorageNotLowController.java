package app.constraints;

import android.content.Context;

import tasks.BackgroundExecutor;
import trackers.Trackers;
import workspec.JobSpec;

public class StorageNotLowController extends ConstraintController {
    public StorageNotLowController(Context context, BackgroundExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public boolean isSatisfied(Object value) {
        // Inverted: returns true when the tracker reports false. A null value throws on unboxing.
        return !(Boolean) value;
    }

    @Override
    public boolean isMetBy(JobSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }
}
