package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.work2.Logger2;

import network.NetworkStatus;

import tasks.BackgroundExecutor;
import trackers.Trackers;
import workspec.JobSpec;

/*
 * A {@link ConstraintController} for {@link NetworkType#METERED}.
 */

public class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger2.formatTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, BackgroundExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isSatisfied(Object value) {
        // Returns true when the network does not meet the constraint.
        NetworkStatus state = (NetworkStatus) value;
        boolean isMet;
        // When API < 26 we need to check the Network type
        if (Build.VERSION.SDK_INT < 26) {
            // The debug line is logged on every call below API 26.
            isMet = !state.connected; // Don't check for isMetered since API < 26 doesn't have such thing
            Logger2.getInstance().debug(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
        } else {
            // From API 26 both connected and metered are needed to count as met.
            isMet = !(state.connected && state.metered);
        }
        return isMet;
    }

    @Override
    public boolean isMetBy(JobSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.METERED;
    }
}
