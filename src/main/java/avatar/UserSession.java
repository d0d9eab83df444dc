/*
 * Each UserSession starts its own user request, which needs only a user token, and exposes the
 * result as a PositionedValue<Boolean>. FieldExtractor.instance6 does the mapping, and
 * AvatarViewModel switches observers onto this session state.
 */
package avatar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.object.User;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;
import app.billing.model.ResourceMessage;
import app.state.UserRequirement;

public class UserSession {
    public final ApiLiveData<User> userRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final LiveData<PositionedValue<Boolean>> sessionState = Transformations.map(this.userRequest, (kotlin.jvm.functions.Function1) FieldExtractor.instance6::apply);
}
