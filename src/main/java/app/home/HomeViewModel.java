package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.section.HomeData;

public class HomeViewModel extends ViewModel {

    public final LiveData<HomeData> state;

    public HomeViewModel() {
        // Each view model makes its own UserTokenHolder, and so its own request; state follows
        // its tokenState.
        MutableLiveData<UserTokenHolder> source = new MutableLiveData<>(new UserTokenHolder());
        this.state = Transformations.switchMap(source, holder -> holder.tokenState);
    }
}
