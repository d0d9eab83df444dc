/*
 * Owns one ThemeSaver, created along with the view model, and exposes its status through
 * StatusSelector.STATUS. When the view model is cleared, the saver it still holds is handed to
 * SelectorCallbacks.SELECTOR_10.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.database.StatusSelector;
import app.dispatch2.SelectorCallbacks;

public class SettingsViewModel extends AndroidViewModel {
    public final LiveData<Void> status;
    public final MutableLiveData<ThemeSaver> themeData = new MutableLiveData<>(new ThemeSaver());

    public SettingsViewModel(Application application) {
        super(application);
        // switchMap makes status follow whichever ThemeSaver themeData holds, rather than being
        // fixed to the first one.
        this.status = Transformations.switchMap(this.themeData, StatusSelector.STATUS);
    }

    @Override
    public void onCleared() {
        ThemeSaver resource = this.themeData.getValue();
        // If themeData has been set to null, nothing is dispatched on clear.
        if (resource != null) {
            SelectorCallbacks.SELECTOR_10.dispatchCallback(resource);
        }
    }
}
