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
 * A {@link ConstraintController} for {@link NetworkType#NOT_ROAMING}.
 */

public class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger2.formatTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, BackgroundExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isSatisfied(Object value) {
        // Returns true when the network does not meet the constraint.
        NetworkStatus state = (NetworkStatus) value;
        boolean isMet;
        // When API < 24 we need to check the Network type
        if (Build.VERSION.SDK_INT < 24) {
            isMet = !state.connected; // Don't check for isRoaming since API < 24 doesn't have such thing
            // The debug line is logged on every call below API 24.
            Logger2.getInstance().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        } else {
            // From API 24 both connected and not roaming are needed to count as met.
            isMet = !(state.connected && state.notRoaming);
        }
        return isMet;
    }

    @Override
    public boolean isMetBy(JobSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.NOT_ROAMING;
    }
}
