package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.section.HomeData;
import app.database.f_2;

public class HomeViewModel extends ViewModel {

    public final LiveData<HomeData> state;

    public HomeViewModel() {
        // Each view model makes its own UserTokenHolder, and so its own request; state derives
        // from it through f_2.i.
        MutableLiveData<UserTokenHolder> source = new MutableLiveData<>(new UserTokenHolder());
        this.state = Transformations.switchMap(source, f_2.i);
    }
}
