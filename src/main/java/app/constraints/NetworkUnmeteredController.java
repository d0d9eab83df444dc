package app.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import network.NetworkStatus;

import tasks.BackgroundExecutor;
import trackers.Trackers;
import workspec.JobSpec;

/*
 * A {@link ConstraintController} for {@link NetworkType#UNMETERED}.
 */

public class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(Context context, BackgroundExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isSatisfied(Object value) {
        // Returns true when disconnected or metered. There is no API level check here, unlike the
        // metered controller.
        NetworkStatus state = (NetworkStatus) value;
        return !state.connected || state.metered;
    }

    @Override
    public boolean isMetBy(JobSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.UNMETERED;
    }
}
