package bytes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import analytics.AnalyticsEvent;

import fragments.BaseFragment;

/**
 * The moderators' "Trick bytes" tab of AllCyviViaFragment (special permission 8). Nothing in the
 * tree names what it lists or asks the server for, so the tab is an empty page.
 */
public class TrickBytesFragment extends BaseFragment {

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("TrickBytes", "TrickBytes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
