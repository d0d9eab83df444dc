/*
 * Holds one FavoritesViewModel in a MutableLiveData and derives five streams from it with
 * switchMap: favorites and recent paged lists, a loading flag, the selected tab and a plain game
 * list. Each stream follows whichever FavoritesViewModel the holder currently has, so storing a
 * new one there moves every observer to that model's data at once. It also carries the
 * AnimationSet for the search field. When the ViewModel is cleared, it passes the current
 * FavoritesViewModel to MultiActionHandler.KIND_6.
 */
package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import app.database.FieldAccessor;
import app.database.ValueExtractor;

import app.dispatch.MultiActionHandler;

import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.GameTitle;

import java.util.List;

public class FavoritesHostViewModel extends ViewModel {
    public final MutableLiveData<FavoritesViewModel> favoritesHolder;
    public final ObservableValue<AnimationSet> animationSet;
    public final LiveData<PagedList<GameTitle>> favoritesData;
    public final LiveData<PagedList<GameTitle>> recentData;
    public final LiveData<Boolean> loadingData;
    public final LiveData<Integer> tabData;
    public final LiveData<List<GameTitle>> gamesData;

    public FavoritesHostViewModel() {
        // Seeded with a FavoritesViewModel, so getValue is non-null from the start unless null is
        // stored later.
        this.favoritesHolder = new MutableLiveData<>(new FavoritesViewModel());
        this.animationSet = new ObservableValue<>(AnimationSet.createDefault(), false);
        this.favoritesData = Transformations.switchMap(this.favoritesHolder, (kotlin.jvm.functions.Function1) FieldAccessor.FIELD_A_A::apply);
        this.recentData = Transformations.switchMap(this.favoritesHolder, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_L::apply);
        this.loadingData = Transformations.switchMap(this.favoritesHolder, (kotlin.jvm.functions.Function1) FieldExtractor.instance4::apply);
        this.tabData = Transformations.switchMap(this.favoritesHolder, vm -> vm.selectedTab);
        this.gamesData = Transformations.switchMap(this.favoritesHolder, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_3::apply);

    }

    @Override
    public void onCleared() {
        FavoritesViewModel vm = favoritesHolder.getValue();
        MultiActionHandler handler = MultiActionHandler.KIND_6;
        if (vm != null) handler.onAction(vm);
    }

}
