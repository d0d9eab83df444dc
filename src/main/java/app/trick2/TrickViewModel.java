package app.trick2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.database.g_2;

public class TrickViewModel extends ViewModel {

    public MutableLiveData<UserTokenStatus> trickSource;
    public LiveData<Void> trickLiveState;

    public TrickViewModel() {
        // Each view model makes its own UserTokenStatus, whose request is not started here;
        // trickLiveState derives from it through g_2.i.
        this.trickSource = new MutableLiveData<>(new UserTokenStatus());
        this.trickLiveState = Transformations.switchMap(trickSource, g_2.i);
    }
}
