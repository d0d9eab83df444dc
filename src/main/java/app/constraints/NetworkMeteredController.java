/*
 * Decides whether work needing a METERED network may run, from the tracked NetworkState.
 * hasConstraint selects specs with that network type, and isConstrained returns true while the
 * state does not satisfy it. Below API 26 the check falls back to plain connectivity and logs that
 * it did so. Work stops with the connectivity reason.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.work2.Logger2;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.WorkInfo;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

/*
 * A {@link ConstraintController} for {@link NetworkType#METERED}.
 */

public class NetworkMeteredController extends BaseConstraintController {

    /**
     * Log tag used only for the pre-API 26 debug message.
     */
    public static final String TAG = Logger2.formatTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        boolean isMet;
        // When API < 26 we need to check the Network type
        if (Build.VERSION.SDK_INT < 26) {
            isMet = !state.isConnected(); // Don't check for isMetered since API < 26 doesn't have such thing
            // This message is written on every call below API 26, not once.
            Logger2.getInstance().debug(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
        } else {
            // From API 26 the work is clear only on a connected metered network; a connected
            // unmetered network still counts as constrained.
            isMet = !(state.isConnected() && state.isMetered());
        }
        return isMet;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    protected int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }
}
