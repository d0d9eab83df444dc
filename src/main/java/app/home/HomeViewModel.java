package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.data.section.HomeData;
import app.database.f_2;

public class HomeViewModel extends f0_2 {

    public final LiveData<HomeData> state;

    public HomeViewModel() {
        // Each view model makes its own UserTokenHolder, and so its own request; state derives
        // from it through f_2.i.
        v_2<UserTokenHolder> source = new v_2<>(new UserTokenHolder());
        this.state = e0_2.b(source, f_2.i);
    }
}
