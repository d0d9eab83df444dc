/*
 * Shows a list of game titles on a data-bound screen, fed by a view model and a remote list
 * request. onCreateView inflates the layout and sets up ads, the list adapter and pull-to-refresh,
 * routing each callback through a FensaNexObserver tagged with its own code. onViewCreated then
 * connects the view model's three LiveData streams to more FensaNexObserver instances and binds a
 * history count. onResume sends the list request through the state's ApiLiveData, and does nothing
 * while the view model or its state is still null. showHelpFragment opens a help screen that
 * carries the current help pack.
 */
package fensanex;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.GameTitleAdapter;

import app.ads.AdHelper;

import analytics.AnalyticsEvent;

import api.MainApi;

import app.binding.HomeBinding;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;

import app.dispatch.LiveDataHelper;
import app.dispatch.ValueMapper;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import fragments.BaseFragment;

import app.fensanex.FensaNexHelpFragment;

import ir.tapsell.plus.AppHelpers;

import liveevent.EventBus;

import session.StateStore;

import app.model2.TrickResult;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import refresh.PagerCallbacks;

import app.state2.CategoryNamesViewModel;

public class FensaNexFragment extends BaseFragment
{
    public static final int DEFAULT_FLAG = 0;
    public GameTitleAdapter adapter;
    public HomeBinding binding;
    public final LiveDialogHolder<GameTitle> titleEvent = new LiveDialogHolder<>();
    public final LiveDialogHolder<Void> voidEvent = new LiveDialogHolder<>();
    /**
     * Passed to the layout as its query binding in onCreateView, so setting a value here updates
     * the bound view.
     */
    public final ObservableField<String> messageField = new ObservableField<>();
    public FensaNexHelpPack helpPack;
    public FensaNexViewModel viewModel;

    public void showHelpFragment()
    {
        // The pack goes under "arg_key" as it stands; if it was never set, the help fragment
        // receives null under that key.
        FensaNexHelpPack helpPack = this.helpPack;
        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_key", helpPack);
        Fragment helpFragment = new FensaNexHelpFragment();
        helpFragment.setArguments(arguments);
        EventBus.openFragment(true, true, true, helpFragment);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        showMessage(R.string.text_retrieve_data, true, null);

        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = (HomeBinding) DataBindingUtil.inflate(inflater, R.layout.trick_judgment_list_layout, container, false, null);
        // With the view lifecycle as owner, bound LiveData stops updating once the view is
        // destroyed, even while the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFilter(this);
        binding.setQuery(messageField);

        AdHelper.setup(getContext(), binding.list, AdHelper.DEFAULT_CONFIG, 1, false);
        // Adapter events and refresh events use the same observer class and are told apart by the
        // codes 3 and 4.
        adapter = new GameTitleAdapter(new FensaNexObserver(this, 3));
        binding.list.setAdapter(adapter);
        binding.actionTertiary.setEnabled(false);
        PagerCallbacks.attach(binding.refreshLayout, getContext(), new FensaNexObserver(this, 4));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState)
    {
        viewModel = new ViewModelProvider(this).get(FensaNexViewModel.class);
        // Each observer is tied to the view lifecycle, so a recreated view registers fresh
        // observers on the fragment-scoped view model without stacking duplicates.
        viewModel.gameListData.observe(getViewLifecycleOwner(), new FensaNexObserver(this, 0));
        viewModel.titleSelectionData.observe(getViewLifecycleOwner(), new FensaNexObserver(this, 1));
        viewModel.resultData.observe(getViewLifecycleOwner(), new FensaNexObserver(this, 2));

        CategoryNamesViewModel namesViewModel = new ViewModelProvider(this).get(CategoryNamesViewModel.class);
        HomeBinding binding = this.binding;
        // The mapped count is built once per view model, so views recreated over the same view
        // model reuse the same LiveData.
        if (namesViewModel.count == null) {
            namesViewModel.count = Transformations.map(MainApplication.getAppContext() == null ? null : AppDB.getInstance(MainApplication.getAppContext()).getHistoryDao().observe(115), (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_0::apply);
        }
        binding.setTotal(namesViewModel.count);

        LiveDataHelper.postStatus(715, "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        FensaNexViewModel fensaNexViewModel = this.viewModel;
        if (fensaNexViewModel != null) {
            // If there is no state yet, no request is sent.
            FensaNexState state = fensaNexViewModel.stateSource.getValue();
            if (state != null) {
                ApiLiveData<TrickResult> request = state.userRequest;
                // Start the list request unless a one-shot request has already loaded.
                if (!request.cancelOnFinish || !request.loading.get()) {
                    MainApi api;
                    // If the client cannot be built, the exception is passed to AppHelpers.report and no
                    // request is sent.
                    try {
                        // Credentials are derived from the request's own parameters, so each
                        // request authenticates with what it carries.
                        api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
                    } catch (NativeNotInitException e) {
                        AppHelpers.report(e);
                        return;
                    } catch (NullContextException e) {
                        AppHelpers.report(e);
                        return;
                    }
                    // The call is stored on the request before enqueueCall runs, and it includes
                    // the current language from StateStore.
                    request.call = api.getSettingsList("tr_jdg_main", StateStore.getLanguage());
                    request.enqueueCall();
                }
            }
        }
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The same name fills both fields of the analytics event.
        return new AnalyticsEvent("fensaNexList", "fensaNexList");
    }
}
