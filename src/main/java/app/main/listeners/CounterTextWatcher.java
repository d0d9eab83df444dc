/*
 * Sends the field's current text to the edit state as a DeepLinkTask with code 23, throttled to
 * every tenth text change and suppressed until the fragment reports dataReady.
 */
package app.main.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.deeplink.DeepLinkTask;

public class CounterTextWatcher implements TextWatcher {

    public final TrickEditFragment fragment;

    public CounterTextWatcher(TrickEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // lastScrollX serves as this watcher's own change counter; changes 10, 20, 30 and so on
        // pass the modulo test, but a push happens only if dataReady is also true at that moment.
        fragment.lastScrollX++;
        if (fragment.lastScrollX % 10 == 0 && fragment.dataReady) {
            TrickEditViewModel vm = fragment.viewModel;
            String text = charSequence.toString();
            DeepLinkTask d = new DeepLinkTask(text, 23);
            TrickEditState state = vm.editState.getValue();
            if (state != null) d.accept(state);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

}
