/*
 * Exposes a paged ringtone list derived from a single RingtoneLoader. The loader sits in a
 * MutableLiveData and the list follows it through switchMap. When the view model is cleared, the
 * current loader is handed to a shared callback selector.
 */
package app.ringtones;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import app.database.RingtoneQueries;
import app.dispatch2.SelectorCallbacks;
import androidx.paging.PagedList;

import com.zenlavio.console.object.Ringtone;

public class RingtoneViewModel extends AndroidViewModel {

    public final MutableLiveData<RingtoneLoader> loaderLiveData;
    public final LiveData<PagedList<Ringtone>> ringtonesLiveData;

    public RingtoneViewModel(Application application) {
        super(application);
        // Seeded with a loader at construction, so the switchMap below has a value to map as soon
        // as the list is observed.
        loaderLiveData = new MutableLiveData<>(new RingtoneLoader(application));
        // Ringtone state is derived from loaderLiveData through Transformations.b with
        // RingtoneQueries.LOAD_ALL.
        ringtonesLiveData = Transformations.switchMap(loaderLiveData, RingtoneQueries.LOAD_ALL);
    }

    @Override
    public void onCleared() {
        RingtoneLoader ringtoneLoader = loaderLiveData.getValue();
        SelectorCallbacks selectorCallbacks = SelectorCallbacks.SELECTOR_9;
        // Skipped when the live data holds null at clearing time.
        if (ringtoneLoader != null) {
            selectorCallbacks.dispatchCallback(ringtoneLoader);
        }
    }
}
