package app.database;

import android.util.SparseArray;

import account.screen.AuthState;
import app.error.ValidationError;
import kotlin.jvm.functions.Function1;

/**
 * Two view-model mappings by kind: INSTANCE turns stored rows (id in code, text in message) into
 * the names by id that the category screens show; VIEW_STATE gives a sign-in state's screen state.
 */
public final class RingtoneViewModel implements Function1 {
    public static final RingtoneViewModel INSTANCE = new RingtoneViewModel(0);
    public static final RingtoneViewModel VIEW_STATE = new RingtoneViewModel(1);

    public final int kind;

    private RingtoneViewModel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                SparseArray<String> names = new SparseArray<>();
                if (obj != null) {
                    for (ValidationError row : (ValidationError[]) obj) {
                        names.put(row.code, row.message);
                    }
                }
                return names;
            }
            default:
                return ((AuthState) obj).uiState;
        }
    }
}
