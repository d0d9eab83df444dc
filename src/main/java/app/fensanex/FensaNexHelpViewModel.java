/*
 * Holds the help pack for the fragment across configuration changes. The constructor wraps a new
 * repository in source and switchMaps it through FieldExtractor.instance13, so helpPack follows
 * whichever LiveData that function returns for the current repository. The nested factory exists
 * to pass the pack in, since ViewModelProvider's default factory needs a no-argument constructor.
 */
package app.fensanex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;

public class FensaNexHelpViewModel extends ViewModel {
    public MutableLiveData<FensaNexHelpRepository> source;
    public LiveData<FensaNexHelpPack> helpPack;

    public FensaNexHelpViewModel(FensaNexHelpPack helpPack) {
        source = new MutableLiveData<>();
        // The repository is built eagerly, so any request starts when the view model is created,
        // not when helpPack is first observed.
        FensaNexHelpRepository repository = new FensaNexHelpRepository(helpPack);
        source.setValue(repository);
        // switchMap applies the function only while helpPack has an active observer.
        this.helpPack = Transformations.switchMap(source, (kotlin.jvm.functions.Function1) FieldExtractor.instance13::apply);
    }

    public static class FensaNexHelpViewModelFactory implements ViewModelProvider.Factory {
        public final FensaNexHelpPack pack;

        public FensaNexHelpViewModelFactory(FensaNexHelpPack pack) {
            this.pack = pack;
        }

        /**
         * modelClass is not checked, so this factory is only valid for FensaNexHelpViewModel.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new FensaNexHelpViewModel(pack);
        }
    }
}
