package app.database;

import androidx.lifecycle.LiveData;

import app.main.MainViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The trick screen's fetch result, read from its MainViewModel (a switchMap function).
 */
public final class BackEventMapper implements Function1<MainViewModel, LiveData<Void>> {
    public static final BackEventMapper INSTANCE = new BackEventMapper();

    @Override
    public LiveData<Void> invoke(MainViewModel model) {
        return model.fetchState;
    }
}
