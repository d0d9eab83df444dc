package app.trick2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class TrickViewModel extends ViewModel {

    public MutableLiveData<UserTokenStatus> trickSource;
    public LiveData<Void> trickLiveState;

    public TrickViewModel() {
        // Each view model makes its own UserTokenStatus, whose request is not started here;
        // trickLiveState follows its tokenState.
        this.trickSource = new MutableLiveData<>(new UserTokenStatus());
        this.trickLiveState = Transformations.switchMap(trickSource, status -> status.tokenState);
    }
}
