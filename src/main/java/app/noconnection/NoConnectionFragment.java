/*
 * Shows a two-button layout bound to this fragment as its view model, and reports itself to
 * analytics under "NoConnection".
 */
package app.noconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.helper.MarketRatingHelper;

import analytics.AnalyticsEvent;

import app.binding.DualButtonBinding;

import fragments.BaseFragment;

public class NoConnectionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DualButtonBinding binding = (DualButtonBinding) DataBindingUtil.inflate(inflater, 2131558577,
                container, false, null);
        binding.setViewModel(this);

        // onCreateView runs on every view creation, for example after a configuration change or a
        // return from the back stack, so addRatingTime receives -1 each of those times.
        MarketRatingHelper.addRatingTime(-1);

        return binding.getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("NoConnection", "NoConnection");
    }

}
