package app.trick2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.database.g_2;

public class TrickViewModel extends f0_2 {

    public v_2<UserTokenStatus> trickSource;
    public LiveData<Void> trickLiveState;

    public TrickViewModel() {
        // Each view model makes its own UserTokenStatus, whose request is not started here;
        // trickLiveState derives from it through g_2.i.
        this.trickSource = new v_2<>(new UserTokenStatus());
        this.trickLiveState = e0_2.b(trickSource, g_2.i);
    }
}
