/*
 * Pushes the field's current text into the view model's edit state as a DeepLinkTask with code 21,
 * but only on every twentieth text change and only once the fragment's dataReady flag is set.
 */
package app.main.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.deeplink.DeepLinkTask;

public class BatchedTextWatcher implements TextWatcher {

    public final TrickEditFragment fragment;

    public BatchedTextWatcher(TrickEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // lastScrollY works as a change counter and rises even before data is ready, so the first
        // push comes at the next multiple of 20: ready at count 15 means a push at change 20.
        fragment.lastScrollY++;
        if (fragment.lastScrollY % 20 == 0 && fragment.dataReady) {
            TrickEditViewModel vm = fragment.viewModel;
            String text = charSequence.toString();
            DeepLinkTask d = new DeepLinkTask(text, 21);
            TrickEditState state = vm.editState.getValue();
            if (state != null) d.accept(state);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

}
