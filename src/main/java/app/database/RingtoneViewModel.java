package app.database;

import android.util.SparseArray;

import app.error.ValidationError;
import kotlin.jvm.functions.Function1;

/**
 * Turns stored rows (id in code, text in message) into the names by id that the category screens
 * show.
 */
public final class RingtoneViewModel implements Function1<ValidationError[], SparseArray<String>> {
    public static final RingtoneViewModel INSTANCE = new RingtoneViewModel();

    private RingtoneViewModel() {
    }

    @Override
    public SparseArray<String> invoke(ValidationError[] rows) {
        SparseArray<String> names = new SparseArray<>();
        if (rows != null) {
            for (ValidationError row : rows) {
                names.put(row.code, row.message);
            }
        }
        return names;
    }
}
