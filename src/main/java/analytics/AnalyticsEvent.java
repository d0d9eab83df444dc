package analytics;

/**
 * A screen view to log: the screen's name and its class, as BaseFragment.onResume hands them to
 * AppHelper.logScreenView.
 */
public class AnalyticsEvent {
    public final String category;
    public final String action;

    public AnalyticsEvent(String category, String action) {
        this.category = category;
        this.action = action;
    }
}
