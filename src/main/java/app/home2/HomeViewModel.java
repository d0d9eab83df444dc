package app.home2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.notification.NotificationWrapper;

import java.util.List;

public class HomeViewModel extends ViewModel {
    public LiveData<List<NotificationWrapper>> thirdSectionPlans;

    public LiveData<List<NotificationWrapper>> secondSectionPlans;

    public LiveData<List<NotificationWrapper>> firstSectionPlans;

    public final v_2<Boolean> isLoading;

    public HomeViewModel() {
        v_2 planCategory = new v_2<>();
        // isLoading starts as true. All three section lists in HomeFragment derive from it.
        isLoading = new v_2<>(true);
        planCategory.n(new c2.a_2(1));
    }
}
