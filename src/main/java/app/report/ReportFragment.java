package app.report;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The moderator's report screen. Only comments.ToggleListener names it (its filter buttons, kind 1)
 * and nothing in the app opens it, so it holds what that listener reads: its view model's source,
 * the loader that the chosen list goes to.
 */
public class ReportFragment extends Fragment {

    public final ReportViewModel viewModel = new ReportViewModel();

    public static class ReportViewModel extends ViewModel {
        public final MutableLiveData<ReportLoader> source = new MutableLiveData<>(new ReportLoader());
    }
}
