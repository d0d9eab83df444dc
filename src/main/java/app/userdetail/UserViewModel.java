/*
 * Holds the request and derived state for the user-detail screen. Four ApiLiveData holders carry
 * the calls: three require only a user token, and userRequest has no requirement. userData follows
 * userRequest through a TaskDispatcher source. Three Transformations.map views turn the token,
 * detail and delete requests into refresh, status-message and delete signals. addShareLink
 * prepares a loaded user by putting a profile share link at the head of its social links.
 */
package app.userdetail;

import android.app.Dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.billing.model.DataResponse;
import app.billing.model.JsonResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.SocialItem;
import app.comments.CommentMapper;
import app.dispatch.ResultMapper;
import app.dispatch.ValueMapper;
import app.ringtones.TaskDispatcher;
import app.state.UserRequirement;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.object.User;

import net.ellazo.ApiLiveData;

public class UserViewModel {
    public final MediatorLiveData<User> userData = new MediatorLiveData<>();
    public final ApiLiveData<BaseResponse> userTokenRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final ApiLiveData<DataResponse<JsonResponse>> detailRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final ApiLiveData<BaseResponse> deleteRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final int loadingState;
    public final ApiLiveData<User> userRequest;
    public final LiveData<Void> refreshStatus;
    public final LiveData<JsonResponse> statusMessage;
    public final LiveData<Void> deleteStatus;
    public int selectedIndex;

    public final void search(String query, int offset, int limit, Integer categoryId, String sortOrder) {
        // Builds a SearchRequest from all five arguments and hands it to detailRequest through
        // startIfIdle. Results reach observers through statusMessage.
        this.detailRequest.startIfIdle(new SearchRequest(query, offset, limit, categoryId, sortOrder));
    }

    public UserViewModel() {
        this.loadingState = androidx.lifecycle.e_2.randomValue;
        this.userRequest = new ApiLiveData<>(UserRequirement.NONE, true, ResourceMessage.defaultMessage(), 12, true);
        // userData gets userRequest changes through this source only while userData itself is
        // observed, because MediatorLiveData sources are active only then.
        this.userData.addSource(this.userRequest, new TaskDispatcher(this));
        // Each mapped view applies its mapper to each new value of its source, and only while it
        // has an active observer.
        this.refreshStatus = Transformations.map(this.userTokenRequest, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_8::apply);
        this.statusMessage = Transformations.map(this.detailRequest, (kotlin.jvm.functions.Function1) CommentMapper.fetchAction::apply);
        this.deleteStatus = Transformations.map(this.deleteRequest, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_13::apply);
    }

    /** The update made to a loaded user before it is published: its share link. */
    public final void updateUser(User user) {
        addShareLink(user);
    }

    /** Puts the profile share link first unless it is already there. */
    public final void addShareLink(User user) {
        // A null user or a null link list is skipped. A list whose first entry already starts with
        // the share prefix is left as it is, but a share link at a later position is not detected,
        // and another one is added in front. The list must be mutable, because add(0, ...) is
        // called on it.
        if (user != null && user.getSocialLinks() != null && (user.getSocialLinks().size() == 0 ||
                !user.getSocialLinks().get(0).getLink().startsWith("https://app.example/d?u="))) {
            // For user id 7 the link is the share prefix followed by 7. It comes with a share icon
            // and an ActionClickListener on the same link.
            String str = "https://app.example/d?u=" + user.getUserId();
            user.getSocialLinks().add(0, new SocialItem(str, R.drawable.ic_share_white, new ActionClickListener(str)));
        }
    }

    /** The error dialog shown for this user, dismissed when the screen's view model is cleared. */
    public final MutableLiveData<Dialog> errorDialog = new MutableLiveData<>();
}
