package app.database;

import androidx.lifecycle.LiveData;

import app.settings.ThemeSaver;
import kotlin.jvm.functions.Function1;

/**
 * The settings screen's save status, read from its current ThemeSaver (a switchMap function).
 */
public final class StatusSelector implements Function1<ThemeSaver, LiveData<Void>> {
    public static final StatusSelector STATUS = new StatusSelector();

    @Override
    public LiveData<Void> invoke(ThemeSaver saver) {
        return saver.statusSource;
    }
}
