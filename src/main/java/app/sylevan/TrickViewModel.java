package app.sylevan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.object.Trick;

import app.state2.FlaggedLiveData;
import app.ads.AdEntry;
import mapping.LoadStatusSelector;
import mapping.ResponseSelector;
import mapping.TrickListSelector;
import app.billing.model.AnimationSet;
import app.billing.model.GameWrapper;
import app.billing.model.ObservableValue;
import androidx.paging.PagedList;

/**
 * Holds the current TrickLoader and the LiveData derived from it. These survive the fragment's
 * view being recreated.
 */
public class TrickViewModel extends ViewModel {
    /**
     * The data holder that will store the search input text
     */
    public final ObservableValue<AnimationSet> stateHolder = new ObservableValue<>(AnimationSet.createDefault(), false);
    /**
     * The Status and loading state of the list
     */
    public final LiveData<FlaggedLiveData<Void>> loadStatus;
    public final LiveData<PagedList<AdEntry<Trick>>> syleVan;
    /**
     * The response received by the current loader
     */
    public final LiveData<GameWrapper> selectedTrick;
    /**
     * The current loader
     */
    public final MutableLiveData<TrickLoader> session = new MutableLiveData<>();

    public TrickViewModel(SyleVanParams.AdapterConfig config) {
        // load the default config
        session.setValue(new TrickLoader(config));
        loadStatus = Transformations.switchMap(session, LoadStatusSelector.INSTANCE);
        selectedTrick = Transformations.switchMap(session, ResponseSelector.INSTANCE);
        syleVan = Transformations.switchMap(session, TrickListSelector.INSTANCE);

    }

    @Override
    public void onCleared() {

    }

    /**
     * Returns the token of the current loader, or null if there is none
     */
    public String getToken() {
        // Returns null when no loader has been set.
        TrickLoader loader = session.getValue();
        return loader != null ? loader.token : null;
    }

    /**
     * Applies a new source and token to the current loader
     */
    public void load(SyleVanParams.AdapterConfig source, String token) {
        // Does nothing when session holds no loader.
        TrickLoader loader = session.getValue();
        ActionDispatcher2 dispatcher = new ActionDispatcher2(source, token);
        if (loader != null)
            dispatcher.handle(loader);
    }

    /**
     * Reloads the list with the loader token saved before the view was recreated (null: none).
     */
    public void restore(SyleVanParams.AdapterConfig source, String token) {
        load(source, token);
    }

    /**
     * Every model it creates uses the same sourceConfig. modelClass is not consulted, and the
     * result is always a TrickViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {
        public SyleVanParams.AdapterConfig sourceConfig;

        public Factory(SyleVanParams.AdapterConfig config) {
            sourceConfig = config;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new TrickViewModel(sourceConfig);
        }
    }
}
