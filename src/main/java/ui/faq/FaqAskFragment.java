/*
 * Shows the FAQ question form and hides its button until the FAQ state reports it is enabled. The
 * layout is bound to this fragment, and a fragment-scoped FaqViewModel supplies enabledData.
 */
package ui.faq;

import androidx.databinding.DataBindingUtil;
import com.zenlavio.console.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;

import app.binding.EditBinding;
import app.binding.InputFormBinding;

import fragments.BaseFragment;

public class FaqAskFragment extends BaseFragment {

    public static final int NO_FLAGS = 0;
    public static final int counter = NO_FLAGS;

    public EditBinding binding;
    public FaqViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can reach the button after the view exists.
        binding = (EditBinding) DataBindingUtil.inflate(inflater, R.layout.faq_request_new, container, false);
        binding.setState(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FaqViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so a
        // stale binding is not touched.
        viewModel.enabledData.observe(getViewLifecycleOwner(), aBoolean -> {
            ((InputFormBinding) binding).button.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("FAQ_Ask", "FAQ_Ask");
    }
}
