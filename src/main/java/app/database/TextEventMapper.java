package app.database;

import androidx.lifecycle.LiveData;

import app.main.MainViewModel;
import app.state2.FlaggedLiveData;
import kotlin.jvm.functions.Function1;

/**
 * The trick screen's text-dialog event, read from its MainViewModel (a switchMap function).
 */
public final class TextEventMapper implements Function1<MainViewModel, LiveData<FlaggedLiveData<String>>> {
    public static final TextEventMapper INSTANCE = new TextEventMapper();

    @Override
    public LiveData<FlaggedLiveData<String>> invoke(MainViewModel model) {
        return model.messageDialog;
    }
}
