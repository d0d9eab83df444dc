/*
 * Blocks work that requires storage that is not low while the storage tracker reports false.
 * hasConstraint selects such specs, and getReason gives the storage-not-low stop reason.
 */
package app.constraints;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

public class StorageNotLowController extends BaseConstraintController {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        // Constrained exactly when the tracked Boolean is false; the cast relies on this tracker
        // delivering Booleans.
        return !(Boolean) value;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    protected int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW;
    }
}
