package toast;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the app's screens. */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows text, or the string textResId when text is null, for a Toast duration (0 short, 1 long). */
    public static void show(Context context, int textResId, CharSequence text, int duration) {
        Toast.makeText(context, text != null ? text : context.getText(textResId), duration).show();
    }
}
