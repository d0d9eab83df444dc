package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import network.NetworkStatus;

import tasks.BackgroundExecutor;
import trackers.Trackers;
import workspec.JobSpec;

/*
 * A {@link ConstraintController} for {@link NetworkType#CONNECTED}.
 */

public class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, BackgroundExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isSatisfied(Object value) {
        // Returns true when the network does not meet the constraint.
        NetworkStatus state = (NetworkStatus) value;
        boolean isMet;
        // Validation is only checked from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a connected but unvalidated network still counts as not met.
            isMet = !(state.connected && state.validated);
        } else {
            isMet = !state.connected;
        }
        return isMet;
    }

    @Override
    public boolean isMetBy(JobSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.CONNECTED;
    }
}
