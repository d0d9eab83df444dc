package app.ringtones;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.v_2;

import app.database.RingtoneQueries;
import app.dispatch2.SelectorCallbacks;
import app.paging2.FragmentState;

import com.zenlavio.console.object.Ringtone;

public class RingtoneViewModel extends a_2 {

    public final v_2<RingtoneLoader> loaderLiveData;
    public final LiveData<FragmentState<Ringtone>> ringtonesLiveData;

    public RingtoneViewModel(Application application) {
        super(application);
        loaderLiveData = new v_2<>(new RingtoneLoader(application));
        // Ringtone state is derived from loaderLiveData through e0_2.b with
        // RingtoneQueries.LOAD_ALL.
        ringtonesLiveData = e0_2.b(loaderLiveData, RingtoneQueries.LOAD_ALL);
    }

    @Override
    public void a() {
        // Dispatches SELECTOR_9 for the current loader. When loaderLiveData holds no loader,
        // nothing is dispatched.
        RingtoneLoader ringtoneLoader = loaderLiveData.f();
        SelectorCallbacks selectorCallbacks = SelectorCallbacks.SELECTOR_9;
        if (ringtoneLoader != null) {
            selectorCallbacks.dispatchCallback(ringtoneLoader);
        }
    }
}
