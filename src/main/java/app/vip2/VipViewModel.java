/*
 * View model that builds one VipRepository for a ref and puts it in a holder LiveData. planItems,
 * plans and isLoading are switchMaps over that holder, so each follows whichever repository it
 * contains. Factory carries ref into the constructor.
 */
package app.vip2;

import app.database.StatsMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.ResultMapper;
import app.vip.VipFeature;
import app.vip.VipPlanItem;

import java.util.List;

public class VipViewModel extends ViewModel {

    public LiveData<List<VipFeature>> planItems;
    public MutableLiveData<VipRepository> plansHolder;
    public LiveData<Boolean> isLoading;
    public LiveData<VipPlanItem> plans;


    public static class Factory implements ViewModelProvider.Factory {
        public int ref;
        public Factory(int ref) {
            this.ref = ref;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new VipViewModel(ref);
        }
    }




    public VipViewModel(int ref) {
        this.plansHolder = new MutableLiveData<>();
        // Building the repository here means its plan-list request may start as soon as the view
        // model is created, once per ViewModelStore entry.
        plansHolder.setValue(new VipRepository(ref));
        this.planItems = Transformations.switchMap(plansHolder, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_14::apply);
        this.plans = Transformations.switchMap(plansHolder , StatsMapper.INSTANCE);
        this.isLoading = Transformations.switchMap(plansHolder,repo -> repo.loading);
    }
}
