package app.database;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import app.error.ValidationError;

/**
 * Turns stored rows (id in code, text in message) into the names by id that the category screens
 * show.
 */
public final class RingtoneViewModel implements Function<ValidationError[], SparseArray<String>> {
    public static final RingtoneViewModel INSTANCE = new RingtoneViewModel();

    private RingtoneViewModel() {
    }

    @Override
    public SparseArray<String> apply(ValidationError[] rows) {
        SparseArray<String> names = new SparseArray<>();
        if (rows != null) {
            for (ValidationError row : rows) {
                names.put(row.code, row.message);
            }
        }
        return names;
    }
}
