package app.toast;

import android.content.Context;
import android.widget.Toast;

import fragments.BaseFragment;

/**
 * Shows a fragment's text as a short toast, posted so that it runs on a later pass of the looper.
 * A fragment that is no longer attached shows nothing.
 */
public class ToastRunnable implements Runnable {
    public final BaseFragment fragment;
    public final String text;

    public ToastRunnable(BaseFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
