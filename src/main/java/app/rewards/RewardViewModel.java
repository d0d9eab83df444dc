/*
 * View model that holds one RewardRepository in a MutableLiveData and exposes its rewards and
 * colors through switchMap. If the repository value is replaced, both outputs follow the new
 * repository. The message field is filled in lazily by the fragment.
 */
package app.rewards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ads.AdItem;
import app.dispatch.FieldExtractor;

import com.zenlavio.console.activity.main.MainCallbacks;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.ThemeColors;

import java.util.List;

public class RewardViewModel extends ViewModel {

    /**
     * Assigned by RewardedVideoFragment.onViewCreated only when it is still null, so a recreated
     * view reuses it.
     */
    public LiveData<String> message;
    /**
     * The repository is created with the view model, which also starts its item request.
     */
    public final MutableLiveData<RewardRepository> repository = new MutableLiveData<>(new RewardRepository());

    /**
     * Must stay declared after repository, because field initializers run in order and switchMap
     * needs the repository LiveData to exist.
     */
    public final LiveData<List<AdItem>> rewards = Transformations.switchMap(this.repository, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_2::apply);

    public final LiveData<ThemeColors> colors = Transformations.switchMap(this.repository, (kotlin.jvm.functions.Function1) SummaryExtractor.FIELD_2::apply);

    @Override
    public void onCleared() {
        // The repository is handed to MainCallbacks.kindTwo only when one is set.
        RewardRepository repo = this.repository.getValue();
        MainCallbacks mainCallbacks = MainCallbacks.kindTwo;
        if (repo != null) {
            mainCallbacks.dispatch(repo);
        }
    }
}
