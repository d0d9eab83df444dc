/*
 * Shows a gallery screen: inflates an ImageGridBinding, clears the message area, has StateStore
 * fill two of its frames, and names a fixed analytics topic.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ImageGridBinding;
import fragments.BaseFragment;

import analytics.AnalyticsEvent;

import session.StateStore;

public class GalleryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the host, since onCreateView must return an unattached
        // root.
        final ImageGridBinding binding = ImageGridBinding.inflate(inflater, container, false);
        binding.setModel(this);
        showMessageText(null, false, null);
        // Only the frame and the final argument differ between these two calls: frameTwo gets 0,
        // frameOne gets 1.
        StateStore.loadList(appContext, 50, 0, binding.frameTwo, 0);
        StateStore.loadList(appContext, 50, 0, binding.frameOne, 1);
        return binding.getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("Gallery", "Gallery");
    }
}
