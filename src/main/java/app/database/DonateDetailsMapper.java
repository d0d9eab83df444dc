package app.database;

import androidx.lifecycle.LiveData;

import app.main.MainViewModel;
import app.state2.FlaggedLiveData;
import com.zenlavio.console.object.DonateDetails;
import kotlin.jvm.functions.Function1;

/**
 * The trick screen's donate-dialog event, read from its MainViewModel (a switchMap function).
 */
public final class DonateDetailsMapper implements Function1<MainViewModel, LiveData<FlaggedLiveData<DonateDetails>>> {
    public static final DonateDetailsMapper INSTANCE = new DonateDetailsMapper();

    @Override
    public LiveData<FlaggedLiveData<DonateDetails>> invoke(MainViewModel model) {
        return model.donateDialog;
    }
}
