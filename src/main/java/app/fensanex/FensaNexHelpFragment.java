/*
 * Shows a help pack as a RecyclerView list. onCreateView shows a loading message and inflates the
 * list binding, handing this fragment to it. onViewCreated reads the pack from the "arg_key"
 * argument, gets the view model through its factory and observes its helpPack with a
 * TaskDispatcher wrapping this fragment. setUpList attaches the ad setup and an adapter over the
 * given items to a RecyclerView. getTopicInfo names the screen for analytics.
 */
package app.fensanex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.zenlavio.console.object.fensaNex.FensaNexDefinedInfo;
import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;

import analytics.AnalyticsEvent;

import app.binding.RecyclerListBinding;

import fragments.BaseFragment;

import java.util.List;

import app.adapters.FensaNexAdapter;

import app.ads.AdHelper;

import app.ringtones.TaskDispatcher;

public class FensaNexHelpFragment extends BaseFragment {
    public static final int POSITION = 0;
    public RecyclerListBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        showMessage(R.string.loading, true, null);
        binding = RecyclerListBinding.inflate(inflater, container, false);
        binding.setItems(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null here or this line throws; the pack itself may be null,
        // and the repository then fetches one from the API instead.
        FensaNexHelpPack helpPack = getArguments().getParcelable("arg_key");
        FensaNexHelpViewModel.FensaNexHelpViewModelFactory factory = new FensaNexHelpViewModel.FensaNexHelpViewModelFactory(helpPack);
        // ViewModelProvider keyed on this fragment returns the existing view model after a
        // configuration change, so the factory runs only when none exists yet, and only then are a
        // new repository and request made.
        FensaNexHelpViewModel viewModel = new ViewModelProvider(this, factory).get(FensaNexHelpViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // observer never reaches a binding from an earlier view.
        viewModel.helpPack.observe(getViewLifecycleOwner(), new TaskDispatcher(this));
    }

    public final void setUpList(RecyclerView recyclerView, List<FensaNexDefinedInfo> definedInfoList) {
        FensaNexAdapter adapter = new FensaNexAdapter(definedInfoList);
        // Ad setup is applied to the RecyclerView before the adapter is attached.
        AdHelper.setup(getContext(), recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("FensaNexHelp", "FensaNexHelp");
    }
}
