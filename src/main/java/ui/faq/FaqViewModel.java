/*
 * Holds one FaqViewState and exposes its enabled flag as LiveData.
 */
package ui.faq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public class FaqViewModel extends ViewModel {

    public final MutableLiveData<FaqViewState> stateData = new MutableLiveData<>();
    public final LiveData<Boolean> enabledData;

    public FaqViewModel() {
        stateData.setValue(new FaqViewState());
        // switchMap follows whichever state is current, so a new value in stateData swaps the
        // source of enabledData.
        enabledData = Transformations.switchMap(stateData, state -> state.enabled);
    }
}
