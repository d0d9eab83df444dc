/*
 * Builds a scrolling screen for one GameTitle taken from the fragment arguments. onCreateView
 * inflates a recycler layout and a header binding for the title, then passes the header and a
 * GridTrickAdapter to a ViewPagerHelper as two sections over that recycler view. onViewCreated
 * must run after onCreateView because it reads gameTitle to build the view model factory; it
 * fetches or creates a GameInfoViewModel and attaches four observers scoped to the view lifecycle.
 * Text typed into the header's edit field reaches the fragment through a debounced watcher.
 */
package app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.adapter.GridTrickAdapter;
import app.adapters.SingleBindingAdapter;
import analytics.AnalyticsEvent;
import app.binding.GameTitleEditBinding;
import app.binding.RecyclerBinding;
import app.billing.model.ImageOptions;
import app.ads.AdHelper;
import app.search.DebouncedTextWatcher;
import app.viewpager.ViewPagerHelper;
import app.viewpager.ViewPagerAdapter;

import com.zenlavio.console.object.GameTitle;

import fragments.BaseFragment;

public class GameInfoFragment extends BaseFragment {
    public static final int ARG_NONE = 0;

    public GameTitle gameTitle;
    public GameTitleEditBinding binding;
    public GridTrickAdapter dialogController;
    public ViewPagerHelper listController;
    public GameInfoViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessageText(getString(2131821059), true, null);
        RecyclerBinding listBinding = RecyclerBinding.inflate(inflater, container, false);
        // If the arguments hold nothing under "arg_key", gameTitle stays null and the later getId
        // calls throw.
        this.gameTitle = (GameTitle) getArguments().getParcelable("arg_key");
        int bindingId = GameTitleEditBinding.NO_ID;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The header binding is stored in a field and also kept in a local variable, which the
        // following setup calls use.
        GameTitleEditBinding gameTitleBinding = this.binding = (GameTitleEditBinding)DataBindingUtil.inflate(inflater, 2131558487, container, false, null);
        gameTitleBinding.setGameTitle(this.gameTitle);
        gameTitleBinding.setItem(ImageOptions.defaultRounded());
        gameTitleBinding.setHandler(this);
        // The view lifecycle owner lets LiveData bound in the layout update;
        // executePendingBindings applies the values now, before the binding is wrapped as a list
        // section.
        gameTitleBinding.setLifecycleOwner(getViewLifecycleOwner());
        gameTitleBinding.executePendingBindings();
        // GameObserverAdapter is built with this fragment and a distinct integer in each place it
        // is used: 4 here, 5 for the text watcher, and 0 to 3 for the view model observers.
        this.dialogController = new GridTrickAdapter(this, false, new GameObserverAdapter(this, 4));
        // Section order is header first, then the trick grid configured with
        // AdHelper.DEFAULT_CONFIG.
        ViewPagerAdapter[] sections = {new ViewPagerAdapter(new SingleBindingAdapter(gameTitleBinding)), new ViewPagerAdapter(this.dialogController, AdHelper.DEFAULT_CONFIG)};
        ViewPagerHelper l = new ViewPagerHelper(listBinding.recyclerView, 1, sections);
        this.listController = l;
        gameTitleBinding.editText.addTextChangedListener(new DebouncedTextWatcher(2, new GameObserverAdapter(this, 5)));
        // The recycler layout's root is returned, and the header appears inside it as the first
        // section.
        return listBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GameInfoViewModel.GameInfoViewModelFactory factory =
                new GameInfoViewModel.GameInfoViewModelFactory(this.gameTitle.getId(), this.gameTitle.isChecked());
        ViewModelStore store = getViewModelStore();
        // This repeats what ViewModelProvider.get(Class) does, so a provider lookup with the
        // default key finds the same instance; local and anonymous classes have no canonical name
        // and are rejected.
        String canonicalName = GameInfoViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<GameInfoViewModel> modelClass = GameInfoViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.get(key);
        // A stored model survives view recreation and is reused; only when none is stored is a new
        // one created from the factory and saved under the key.
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = factory.create(GameInfoViewModel.class);
            // ViewModelStore.put clears the model it replaces.
            store.put(key, model);
        }
        GameInfoViewModel gameInfoViewModel = (GameInfoViewModel) model;
        this.viewModel = gameInfoViewModel;
        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view does not collect duplicates.
        gameInfoViewModel.titles.observe(this.getViewLifecycleOwner(), new GameObserverAdapter(this, 0));
        this.viewModel.loadingState.observe(this.getViewLifecycleOwner(), new GameObserverAdapter(this, 1));
        this.viewModel.favouriteState.observe(this.getViewLifecycleOwner(), new GameObserverAdapter(this, 2));
        this.viewModel.pagedState.observe(this.getViewLifecycleOwner(), new GameObserverAdapter(this, 3));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The screen id is prefixed to the title id, so id 42 gives "ga_inf_nw_42".
        return new AnalyticsEvent(("ga_inf_nw_" + this.gameTitle.getId()), "GameInfoNew");
    }
}
