/*
 * Holds the consoles LiveData for ConsolesFragment so the list outlives recreation of the view;
 * the fragment fills the field on first use.
 */
package app.consoles;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zenlavio.console.object.Console;

import java.util.List;

public class ConsolesViewModel extends AndroidViewModel {

    public LiveData<List<Console>> consoles;

    public ConsolesViewModel(Application application) {
        super(application);
    }
}
