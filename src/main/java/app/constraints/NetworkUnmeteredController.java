/*
 * Decides whether work needing an UNMETERED network may run, from the tracked NetworkState.
 * hasConstraint selects specs with that network type, and work stops with the connectivity reason.
 */
package app.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.WorkInfo;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

/*
 * A {@link ConstraintController} for {@link NetworkType#UNMETERED}.
 */

public class NetworkUnmeteredController extends BaseConstraintController {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // There is no API-level branch here. For example, a connected metered network gives false
        // || true, which is constrained.
        return !state.isConnected() || state.isMetered();
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
    }

    @Override
    protected int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }
}
