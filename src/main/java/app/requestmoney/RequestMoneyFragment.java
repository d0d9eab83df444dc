/*
 * Form screen for requesting money. onCreateView inflates the data-bound layout and shows the form
 * description. onViewCreated then gets RequestMoneyViewModel and attaches two FragmentObservers:
 * mode 0 to its user data and mode 1 to its token status. The banks list is built lazily by the
 * first observer and is indexed by spinner position.
 */
package app.requestmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;

import com.zenlavio.console.R;

import app.binding.FormBinding3;
import app.labels.LabelItem;

import fragments.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class RequestMoneyFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    public RequestMoneyViewModel viewModel;
    /**
     * Null until initBanks runs. Afterwards positions 0, 1 and 2 hold codes 12, 10 and 11, and
     * SpinnerItemListener treats position 1 specially.
     */
    public List<LabelItem> banks;
    public FormBinding3 binding;

    public final void initBanks() {
        // Builds the list at most once, so later emissions keep the same list and the same spinner
        // positions.
        if (banks != null) {
            return;
        }

        banks = Arrays.asList(
                new LabelItem(getContext(), 12, R.string.card),
                new LabelItem(getContext(), 10, R.string.sheba),
                new LabelItem(getContext(), 11, R.string.account_number)
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FormBinding3) DataBindingUtil.inflate(inflater, R.layout.request_money_layout, container, false);
        showMessage(R.string.form_desc, true, null);

        // Exposes the fragment to the layout's data binding.
        binding.setSettings(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RequestMoneyViewModel.class);

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.user.observe(getViewLifecycleOwner(), new FragmentObserver((this),0));
        viewModel.tokenStatus.observe(getViewLifecycleOwner(), new FragmentObserver((this), 1));

    }

    @Nullable
    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("RequestMoney", "RequestMoney");
    }
}
