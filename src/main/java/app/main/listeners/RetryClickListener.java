/*
 * On click, reactivates a stored validation error: variant 0 calls setActive on the edit state's
 * title error, and every other variant calls it on the body error.
 */
package app.main.listeners;

import android.view.View;

import app.state2.FlaggedLiveData;

public final class RetryClickListener implements View.OnClickListener {
    public final int variant;
    public final TrickEditFragment fragment;

    public RetryClickListener(TrickEditFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // Nothing happens when the edit state has no value, or when the selected error
                // LiveData is empty.
                TrickEditState state0 = fragment.viewModel.editState.getValue();
                if (state0 != null) {
                    FlaggedLiveData<String> err = state0.titleError.getValue();
                    if (err != null) err.setActive();
                }
                break;
            default:
                // Every nonzero variant, negative ones included, lands here and targets the body
                // error.
                TrickEditState state1 = fragment.viewModel.editState.getValue();
                if (state1 != null) {
                    FlaggedLiveData<String> err = state1.bodyError.getValue();
                    if (err != null) err.setActive();
                }
                break;
        }
    }
}
