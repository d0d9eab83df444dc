/*
 * Observer that sets MainViewModel.mutableFlag to the OR of the Boolean it receives and another
 * flag's current value. Kind 0 pairs the value with getMergedFlag, and any other kind pairs it
 * with getDatabaseFlag.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.zenlavio.console.helper.ObjectUtils;

public final class EnableObserver implements Observer {
    public final int kind;
    public final MainViewModel viewModel;

    public EnableObserver(MainViewModel view, int kind) {
        this.kind = kind;
        this.viewModel = view;
    }

    @Override
    public final void onChanged(Object obj) {
        EnableObserver enableObserver = this;
        Object obj2 = obj;
        final int kind1 = enableObserver.kind;
        boolean state = true;
        switch (kind1) {
            case 0:
                MainViewModel viewModel2 = enableObserver.viewModel;
                // The observed LiveData must emit Booleans; any other type makes this cast fail.
                boolean booleanValue = ((Boolean) obj2).booleanValue();

                // A missing value counts as false. A new value of false with the merged flag unset
                // gives false, and either one being true gives true.
                state = (booleanValue || ObjectUtils.firstNonNull(viewModel2.getMergedFlag().getValue(), Boolean.FALSE).booleanValue()) ? state : false;
                viewModel2.mutableFlag.setValue(state);

                break;
            default:
                MainViewModel viewModel = enableObserver.viewModel;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();

                state = (booleanValue2 || ObjectUtils.firstNonNull(viewModel.getDatabaseFlag().getValue(), Boolean.FALSE).booleanValue()) ? state : false;
                viewModel.mutableFlag.setValue(state);

                break;
        }
    }
}
