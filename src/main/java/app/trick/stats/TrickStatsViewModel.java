/*
 * Holds one TrickStatsRepository, created in the constructor. Loading therefore starts when the
 * view model is first made, and the loaded state lasts as long as the view model does.
 */
package app.trick.stats;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class TrickStatsViewModel extends ViewModel {

    public TrickStatsRepository repository;

    public static class TrickStatsViewModelFactory implements ViewModelProvider.Factory {
        public int pageIndex;
        public String trickCode;
        public int detailsId;

        public TrickStatsViewModelFactory(int index, String code, int id) {
            pageIndex = index;
            trickCode = code;
            detailsId = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The factory stores its values as index, code and id. The constructor takes them in a
            // different order: trickCode, then detailsId, then the stored index as argumentKey.
            return (T) new TrickStatsViewModel(trickCode, detailsId, pageIndex);
        }

    }

    public TrickStatsViewModel(String trickCode, int detailsId, int argumentKey) {
        repository = new TrickStatsRepository(trickCode, detailsId, argumentKey);
    }
}
