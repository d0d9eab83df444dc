/*
 * Shows a timed judgment screen. onCreateView inflates the data binding and wires up the two lists
 * and the adapter. onViewCreated then fetches the JudgmentViewModel and subscribes one
 * FragmentEventHandler per LiveData, each told apart by its kind number. The handlers write back
 * into this fragment's public fields (binding, adapter, listHelper, mediaPlayer, loading and the
 * two dialog holders), so those fields are state shared between the two classes. onCreateView has
 * to run before onViewCreated, because the observers and setData use the binding it creates.
 */
package app.judgment;

import androidx.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import analytics.AnalyticsEvent;

import app.adapters.MainTextAdapter;
import app.billing.model.ImageOptions;
import app.binding.MainBinding;
import app.util.CoreUtils;

import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.TrickTextList;
import com.zenlavio.console.object.TrickWithMainText;

import fragments.BaseFragment;

import java.util.ArrayList;

import app.ads.AdHelper;

import app.utils.StringConcat;

public class FensaNexFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_PROGRESS = 0;
    public static final int INSTANCE_ID = 0;

    public JudgmentViewModel viewModel;

    public MainTextAdapter adapter;
    public TrickTextList listHelper;

    public MainBinding binding;
    /**
     * Created lazily by the kind-2 tick handler and released and cleared in onPause, so the first
     * tick after a pause builds a new player.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The kind-4 and kind-5 handlers bind the result and close events into these holders, which
     * turn each event into a dialog.
     */
    public LiveDialogHolder<TrickWithMainText> trickEvents = new LiveDialogHolder<>();
    public LiveDialogHolder<Void> voidEvents = new LiveDialogHolder<>();

    /**
     * Bound to the layout in onCreateView; the kind-6 status handler sets it to true only while
     * the status position is START.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Mandatory constructor
     */
    public FensaNexFragment() {
    }

    /*Lifecycle Methods*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(2131821265, true, null);

        binding = (MainBinding) DataBindingUtil.inflate(inflater, 2131558672, container, false, null);
        binding.setItem(ImageOptions.rounded(60));
        binding.setModel(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setLoading(loading);

        // Shows the main texts in secondList; the kind-1 handler refills it on each trick change.
        listHelper = new TrickTextList(getContext(), binding.secondList, false, null);

        AdHelper.setup(getContext(), binding.list, AdHelper.DEFAULT_CONFIG, 1, false);

        // Kind 0 makes the handler act as the adapter's action listener.
        adapter = new MainTextAdapter(getContext(), new FragmentEventHandler(this, 0));
        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        CoreUtils.releasePlayer(mediaPlayer);
        mediaPlayer = null;

        // flags that the lifecycle callback ran
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Requires arguments that carry an integer list under "arg_key"; the list reaches the view
        // model only through the factory.
        ArrayList<Integer> pickedSelections = getArguments().getIntegerArrayList("arg_key");
        JudgmentViewModel.JudgmentViewModelFactory factory = new JudgmentViewModel.JudgmentViewModelFactory(pickedSelections);

        // look the view model up in the fragment's store, creating it through the factory when missing
        ViewModelStore store = getViewModelStore();
        String canonicalName = JudgmentViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<JudgmentViewModel> modelClass = JudgmentViewModel.class;
        // This is the key format ViewModelProvider uses by default, so this lookup and a plain
        // ViewModelProvider.get for the class find the same instance.
        String key = StringConcat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.get(key);
        // An existing model is reused, so when the store outlives the view, the factory and the
        // newly read selections are ignored.
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = factory.create(JudgmentViewModel.class);
            // A model displaced under the same key gets a(), which for JudgmentViewModel
            // dispatches CLEAR_STATE.
            // ViewModelStore.put clears the model it replaces.
            store.put(key, model);
        }

        (viewModel = (JudgmentViewModel) model).trick.observe(getViewLifecycleOwner(), new FragmentEventHandler(this, 1));
        // Each observer gets its own kind: 1 for the trick, 2 for ticks, 3 for time left, 4 for
        // results, 5 for close and 6 for status. All of them are tied to the view lifecycle, so
        // they are dropped together with the view.
        viewModel.tickEvents.observe(getViewLifecycleOwner(), new FragmentEventHandler(this, 2));

        // The layout reads the time left straight from the LiveData, while the kind-3 observer
        // also passes each value on together with the current trick.
        binding.setData(viewModel.timeLeft);
        viewModel.timeLeft.observe(getViewLifecycleOwner(), new FragmentEventHandler(this, 3));

        viewModel.resultEvents.observe(getViewLifecycleOwner(), new FragmentEventHandler(this, 4));
        viewModel.closeEvents.observe(getViewLifecycleOwner(), new FragmentEventHandler(this, 5));
        viewModel.status.observe(getViewLifecycleOwner(), new FragmentEventHandler(this, 6));
    }

    /*Other Methods*/

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("FensaNexItem", "FensaNexItem");
    }
}
