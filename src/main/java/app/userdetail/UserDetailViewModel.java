/*
 * Keeps one UserViewModel in holder and exposes four streams through switchMap on it. Because
 * holder is created with a value, it starts non-null. Putting a different UserViewModel into
 * holder moves every observer onto that instance's streams without registering again.
 */
package app.userdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.billing.model.JsonResponse;
import app.database.StatsMapper;
import app.dispatch2.ActionDispatcher;

import com.zenlavio.console.object.User;

public class UserDetailViewModel extends ViewModel {

    public final MutableLiveData<UserViewModel> holder = new MutableLiveData<>(new UserViewModel());

    public final LiveData<User> user = Transformations.switchMap(holder, StatsMapper.MAPPER);
    public final LiveData<Void> refreshed = Transformations.switchMap(holder, vm -> vm.refreshStatus);
    public final LiveData<JsonResponse> error = Transformations.switchMap(holder, vm -> vm.statusMessage);
    public final LiveData<Void> deleted = Transformations.switchMap(holder, vm -> vm.deleteStatus);

    @Override
    public void onCleared() {
        UserViewModel currentValue = this.holder.getValue();
        ActionDispatcher dispatcher = ActionDispatcher.DISMISS_ERROR;
        // On clearing, DISMISS_ERROR is applied to whichever UserViewModel holder currently holds;
        // an empty holder skips it.
        if (currentValue != null) {
            dispatcher.accept(currentValue);
        }
    }
}
