/*
 * Shows the social media page, binding its layout to this fragment and naming it for analytics.
 */
package ui.social;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsEvent;

import app.binding.ImageListBinding;

import com.zenlavio.console.R;

import fragments.BaseFragment;

public class SocialMediaFragment extends BaseFragment {

    public ImageListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Raises the follow message each time the view is created, before the layout is inflated.
        showMessage(R.string.follow, true, null);
        binding = (ImageListBinding) DataBindingUtil.inflate(inflater, R.layout.console_in_social_page, container, false);
        // The layout reads its item from this fragment, so its bindings resolve against fragment
        // members.
        binding.setItem(this);
        return binding.getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("ConsoleInSocialMedia", "ConsoleInSocialMedia");
    }
}
