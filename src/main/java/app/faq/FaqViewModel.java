/*
 * Holds a FaqLoader for one FAQ id and re-exposes its items and status through switchMap, so
 * observers follow whichever loader is in loader. The nested Factory passes the id into the
 * constructor.
 */
package app.faq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.database.ValueExtractor;

import app.faq3.AnsweredQuestion;

import com.zenlavio.console.activity.main.FieldExtractor;

public class FaqViewModel extends ViewModel {
    public final LiveData<AnsweredQuestion> items;
    public final MutableLiveData<FaqLoader> loader = new MutableLiveData<>();
    public LiveData<Void> status;

    public static class Factory implements ViewModelProvider.Factory {
        public final int faqId;

        public Factory(int faqId) {
            this.faqId = faqId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored; a FaqViewModel is built whatever class is requested, through
            // an unchecked cast.
            return (T) new FaqViewModel(this.faqId);
        }
    }

    public FaqViewModel(int id) {
        // The loader is set before both switchMaps are built, so they start out tracking this
        // loader.
        this.loader.setValue(new FaqLoader(id));
        this.items = Transformations.switchMap(this.loader, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_K::apply);
        this.status = Transformations.switchMap(this.loader, (kotlin.jvm.functions.Function1) FieldExtractor.instance3::apply);
    }
}
