/*
 * Keeps one TopUsersState, created from the filter id in the constructor, and derives the paged
 * user list from it through ResultMapper.MAPPER_9. getCursor reads the cursor from that state, and
 * clearing the model passes the state to CallbackRouter.VARIANT_11. The nested factory is how a
 * filter id reaches the constructor.
 */
package app.users;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.object.User;

import app.dispatch.ResultMapper;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import app.ads.AdEntry;

import androidx.paging.PagedList;

public class TopUsersViewModel extends ViewModel {

  public final MutableLiveData<TopUsersState> state = new MutableLiveData<>();
  public final LiveData<PagedList<AdEntry<User>>> userList;
  public ObservableValue<AnimationSet> options = new ObservableValue<>(AnimationSet.createDefault(), false);

  public TopUsersViewModel(Integer filterId) {
    state.setValue(new TopUsersState(filterId));
    userList = Transformations.switchMap(state, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_9::apply);
  }

  @Override
  public void onCleared() {
    TopUsersState postState = state.getValue();
    if (postState != null) CallbackRouter.VARIANT_11.dispatch(postState);
  }

  public String getCursor() {
    return state.getValue() != null ? state.getValue().cursor : null;
  }

  public static class TopUsersViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

    public final Integer userId;

    public TopUsersViewModelFactory(Integer userId) {
      this.userId = userId;
    }

    @Override
    public <T extends ViewModel > T create(Class<T> modelClass) {
      // modelClass is not checked: whatever class is requested, a TopUsersViewModel built with the
      // stored id is returned.
      return (T) new TopUsersViewModel(userId);
    }
  }
}
