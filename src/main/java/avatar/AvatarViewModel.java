/*
 * Holds the avatar screen's state across fragment recreation: the pending selection, a swappable
 * user session, and the observable image source that cropping enables and disables.
 */
package avatar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.activity.main.StateExtractor;

import net.ellazo.PositionedValue;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

public class AvatarViewModel extends ViewModel {
    /**
     * Filled by the UserStats load started in onViewCreated; resolveSelectedFile handles a Uri or
     * a String here.
     */
    public final ObservableField<Object> pendingResult = new ObservableField<>();
    /**
     * Seeded with a fresh session, so sessionLiveData has a source from the start.
     */
    public final MutableLiveData<UserSession> sessionHolder = new MutableLiveData<>(new UserSession());
    public final ObservableValue<AnimationSet> profileSource = new ObservableValue<>(AnimationSet.createDefault(), true);
    /**
     * switchMap follows whichever session sessionHolder holds, so posting a new UserSession moves
     * observers onto its state without re-registering them.
     */
    public final LiveData<PositionedValue<Boolean>> sessionLiveData = Transformations.switchMap(this.sessionHolder, session -> session.sessionState);
}
