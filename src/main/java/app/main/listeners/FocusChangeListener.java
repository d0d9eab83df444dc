/*
 * Commits a value into the view model's edit state when a field loses focus, and the variant fixed
 * at construction chooses what is sent. Variants 0 and 2 and the default read the EditText's text
 * and wrap it in a DeepLinkTask with codes 23, 21 and 24. Variant 1 ignores the view and sends the
 * tricks adapter's items through a TitleListTask with code 11. Every branch does nothing when
 * focus is gained, before dataReady is set, or when the edit state LiveData holds no value.
 */
package app.main.listeners;

import android.view.View;
import android.widget.EditText;

import app.deeplink.DeepLinkTask;

import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.object.TrickTextItem;

import java.util.List;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Selects the switch branch; any value other than 0, 1 or 2 takes the default branch and its
     * code 24.
     */
    public final int variant;
    public final TrickEditFragment fragment;

    public FocusChangeListener(TrickEditFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (variant) {
            case 0:
                TrickEditFragment f = fragment;
                // The getClass() result is unused; the call only throws NullPointerException at
                // this point if the fragment reference is null.
                f.getClass();
                if (!hasFocus && f.dataReady) {
                    TrickEditViewModel vm = f.viewModel;
                    // The view is cast to EditText, so variants 0, 2 and the default must only be
                    // attached to EditText views.
                    String text = ((EditText) view).getText().toString();
                    DeepLinkTask d = new DeepLinkTask(text, 23);
                    TrickEditState state = vm.editState.getValue();
                    if (state != null) d.accept(state);
                }
                break;
            case 1:
                TrickEditFragment f1 = fragment;
                f1.getClass();
                if (!hasFocus && f1.dataReady) {
                    TrickEditViewModel vm1 = f1.viewModel;
                    // The adapter's whole item list is sent, not the focused view's content.
                    List<TrickTextItem> items = f1.tricksAdapter.getItems();
                    TitleListTask t = new TitleListTask(items, 11);
                    TrickEditState state1 = vm1.editState.getValue();
                    if (state1 != null) t.dispatch(state1);
                }
                break;
            case 2:
                TrickEditFragment f2 = fragment;
                f2.getClass();
                if (!hasFocus && f2.dataReady) {
                    TrickEditViewModel vm2 = f2.viewModel;
                    String text2 = ((EditText) view).getText().toString();
                    DeepLinkTask d2 = new DeepLinkTask(text2, 21);
                    TrickEditState state2 = vm2.editState.getValue();
                    if (state2 != null) d2.accept(state2);
                }
                break;
            default:
                TrickEditFragment f3 = fragment;
                f3.getClass();
                if (!hasFocus && f3.dataReady) {
                    TrickEditViewModel vm3 = f3.viewModel;
                    String text3 = ((EditText) view).getText().toString();
                    DeepLinkTask d3 = new DeepLinkTask(text3, 24);
                    TrickEditState state3 = vm3.editState.getValue();
                    if (state3 != null) d3.accept(state3);
                }
                break;
        }
    }
}
