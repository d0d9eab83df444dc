/*
 * Shows the user's own profile as a list and connects it to AccountHostViewModel. onCreateView
 * inflates the layout and attaches a new MixedItemAdapter. onViewCreated then gets the view model
 * and observes its result, account state, items and social state, routing the first three through
 * ProfileEventRouter. onResume passes a ProfileUserObserver to UserStats.loadString, and that
 * observer's onResult applies the loaded string to the social entries of the item list.
 */
package account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListBinding3;
import app.billing.model.SelectionHolder;
import app.adapters.MixedItemAdapter;
import app.ads.AdHelper;
import analytics.AnalyticsEvent;
import app.dialog.InputDialog;
import app.dispatch.TaskDispatcher;
import app.dispatch.UserStats;

import com.zenlavio.console.helper.LiveDialogHolder;

import fragments.BaseFragment;

public class ProfileFragment extends BaseFragment {

    public final static int DEFAULT_TAB_INDEX = 0;
    public MixedItemAdapter adapter;
    public AccountHostViewModel viewModel;
    /**
     * Turns posted SelectionHolder values into dialogs; ProfileEventRouter kind 0 binds it.
     */
    public final LiveDialogHolder<SelectionHolder> errorHandler = new LiveDialogHolder<>();
    /**
     * The input dialog most recently built by ProfileEventRouter.createDialog; ProfileEventRouter
     * kind 1 toggles its confirm button.
     */
    public InputDialog summaryItem;

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("UserSelfDetail", "UserSelfDetail");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        showMessage(2131820972, true, null);
        ListBinding3 binding = (ListBinding3) DataBindingUtil.inflate(inflater, 2131558690, container, false);
        // The adapter must exist before onViewCreated observes the items, because
        // ProfileEventRouter kind 2 diffs straight into it.
        adapter = new MixedItemAdapter();
        AdHelper.setup(getContext(), binding.recyclerView, AdHelper.DEFAULT_CONFIG, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setAdapter(adapter);
        showToast("SelfProfile");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // viewModel is only set in onViewCreated, and its inner AccountViewModel may not have a
        // value yet, so both are checked before loading.
        if (viewModel != null) {
            AccountViewModel accountViewModel = viewModel.viewModel.getValue();
            if (accountViewModel != null) {
                UserStats.loadString(new ProfileUserObserver(accountViewModel, 1));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AccountHostViewModel.class);
        viewModel.result.observe(getViewLifecycleOwner(), new ProfileEventRouter(this, 0));
        viewModel.accountState.observe(getViewLifecycleOwner(), new ProfileEventRouter(this, 1));
        viewModel.items.observe(getViewLifecycleOwner(), new ProfileEventRouter(this, 2));
        viewModel.socialState.observe(getViewLifecycleOwner(), TaskDispatcher.DISPATCHER_11);
    }
}
