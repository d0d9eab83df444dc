/*
 * Decides whether work needing a CONNECTED network may run, using the network state tracker.
 * hasConstraint selects specs whose required network type is CONNECTED. isConstrained maps each
 * NetworkState to a blocked or clear verdict, and work stops with the connectivity reason.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.WorkInfo;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

/*
 * A {@link ConstraintController} for {@link NetworkType#CONNECTED}.
 */

public class NetworkConnectedController extends BaseConstraintController {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        // Each controller builds its own Trackers from the context and executor and keeps only the
        // network state tracker.
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        boolean isMet;
        // Validation is only checked from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            // The result is true, meaning constrained, unless the network is both connected and
            // validated; a connected but unvalidated network gives true.
            isMet = !(state.isConnected() && state.isValidated());
        } else {
            // Below API 26 any connected network clears the constraint.
            isMet = !state.isConnected();
        }
        return isMet;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    protected int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }
}
