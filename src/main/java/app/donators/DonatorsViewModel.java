/*
 * Holds one DonatorsLoader in donatorsSource and derives both streams the fragment observes from
 * it with switchMap. Setting a new loader would therefore swap the header total and the paged list
 * together. The first loader is made in the constructor, so its fetch begins when the view model
 * is created.
 */
package app.donators;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.billing.model.PaymentRecord;
import app.billing.model.TotalResponse;
import app.database.StatsMapper;
import app.dispatch.ResultMapper;
import androidx.paging.PagedList;

public class DonatorsViewModel extends ViewModel {
    public LiveData<TotalResponse> donators;
    public LiveData<PagedList<PaymentRecord>> donationState;
    public MutableLiveData<DonatorsLoader> donatorsSource;

    public DonatorsViewModel(int donatorNumber){
        this.donatorsSource = new MutableLiveData<DonatorsLoader>();
        this.donatorsSource.setValue(new DonatorsLoader(donatorNumber));
        // The cast adapts the mapper to the function type this switchMap call takes.
        this.donators = Transformations.switchMap(this.donatorsSource, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_1::apply);
        this.donationState = Transformations.switchMap((LiveData<DonatorsLoader>)this.donatorsSource, StatsMapper.PAGES);
    }
    /**
     * Needed because the view model has no no-argument constructor; create ignores modelClass and
     * always builds a DonatorsViewModel, so this factory only suits that class.
     */
    public static class Factory implements ViewModelProvider.Factory {

        public int donatorNumber;

        public Factory(int donatorNumber){
            this.donatorNumber = donatorNumber;
        }

        @Override
        public <T extends ViewModel> T create(final Class<T> modelClass){
            return (T) new DonatorsViewModel(this.donatorNumber);
        }
    }
}
