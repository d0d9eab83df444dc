/*
 * Holds state shared with HomeFragment: three per-section list LiveData fields, null until the
 * fragment assigns them, and isLoading, which feeds both the section lookups and the switch.
 */
package app.home2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.notification.NotificationWrapper;

import java.util.List;

public class HomeViewModel extends ViewModel {
    public LiveData<List<NotificationWrapper>> thirdSectionPlans;

    public LiveData<List<NotificationWrapper>> secondSectionPlans;

    public LiveData<List<NotificationWrapper>> firstSectionPlans;

    public final MutableLiveData<Boolean> isLoading;

    public HomeViewModel() {
        MutableLiveData planCategory = new MutableLiveData<>();
        // Starts true, so each switchMap has a value to map as soon as it is observed.
        isLoading = new MutableLiveData<>(true);
        planCategory.setValue(1);
    }
}
