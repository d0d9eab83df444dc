package app.constraints;

import android.content.Context;

import tasks.BackgroundExecutor;
import trackers.Trackers;
import workspec.JobSpec;

public class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(Context context, BackgroundExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public boolean isSatisfied(Object value) {
        // Inverted: returns true when the tracker reports false. A null value throws on unboxing.
        return !(Boolean) value;
    }

    @Override
    public boolean isMetBy(JobSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }
}
