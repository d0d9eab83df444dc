/*
 * Owns a single FaqRepository, created in the constructor and stored in a LiveData. faqList and
 * categoryList switch-map over that LiveData, so observers follow whichever repository it holds.
 * onCleared hands the current repository to RepositoryCleaner.
 */
package app.faq2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.activity.main.RepositoryCleaner;

import app.dispatch.FieldExtractor;
import app.dispatch.ViewPropertyExtractor;

import app.billing.model.Tag;

import listitems.AccountItem;

import java.util.List;

public class FaqViewModel extends ViewModel {
    public final MutableLiveData<FaqRepository> repository = new MutableLiveData<>();
    public final LiveData<List<Tag>> faqList;
    public final LiveData<List<AccountItem>> categoryList;

    public FaqViewModel() {
        // The repository must be set before the switchMaps below so that they have a first value
        // to map.
        repository.setValue(new FaqRepository());
        // switchMap re-subscribes to the new repository's stream whenever repository receives a
        // new value.
        faqList = Transformations.switchMap(repository, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_3::apply);
        categoryList = Transformations.switchMap(repository, (kotlin.jvm.functions.Function1) ViewPropertyExtractor.PROPERTY_3::apply);
    }

    @Override
    public void onCleared() {
        FaqRepository current = repository.getValue();
        RepositoryCleaner cleaner = RepositoryCleaner.instance;
        // Skipped when no repository is set.
        if (current != null) {
            cleaner.release(current);
        }
    }
}
