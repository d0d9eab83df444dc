package app.toggle;

import liveevent.EventBus;

import app.rewards.RewardObserver;

public class ToggleController {

    public boolean enabled;
    public Listener listener;

    public ToggleController(boolean enabled, Listener listener) {
        this.enabled = enabled;
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (listener != null) {
            // The listener must be a RewardObserver or the cast throws. The button is enabled
            // exactly when the toggle is off.
            RewardObserver rewardObserver = (RewardObserver) listener;
            rewardObserver.fragment.binding.actionButton.setEnabled(!enabled);
            EventBus.postFlag(enabled);
        }
    }

    public interface Listener {
    }
}
