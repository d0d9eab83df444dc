/*
 * Holds one judgment round's state: two API-backed LiveData sources, the countdown values, and the
 * result and close events. The constructor serialises the selections to JSON and may start the
 * trick request, then derives currentTrick through an ActionMapper, which also starts the
 * countdown, and derives status from the judgment source. submitSelection later serialises the
 * user's counts and sends them, together with the loaded trick, on the judgment source.
 */
package app.judgment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.deeplink.DeepLinkTask;
import app.model2.IndexedCounts;
import app.model2.TrickData;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.object.TrickWithMainText;
import com.google.gson.Gson;

import messages.Message;

import java.util.List;

import liveevent.EventBus;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

public class JudgmentState {
    /*LiveData objects*/
    public final LiveData<TrickData> currentTrick;
    public final LiveData<PositionedValue<Boolean>> status;

    /*Holder objects*/
    public final ApiLiveData<TrickData> trickSource;
    public final ApiLiveData<BaseResponse> judgmentSource;

    /*Helper objects*/
    public MutableLiveData<Integer> timeLeft = new MutableLiveData<>(0);
    public MutableLiveData<Message<Integer>> tickEvents = new MutableLiveData<Message<Integer>>();

    /**
     * Both event holders start with an empty FlaggedLiveData, so getValue() returns an event
     * unless the value is replaced.
     */
    public MutableLiveData<FlaggedLiveData<TrickWithMainText>> resultEvents = new MutableLiveData<FlaggedLiveData<TrickWithMainText>>(new FlaggedLiveData(null));
    public MutableLiveData<FlaggedLiveData<Void>> closeEvents = new MutableLiveData<FlaggedLiveData<Void>>(new FlaggedLiveData(null));

    public JudgmentState(List<Integer> selections) {
        UserRequirement requirement = UserRequirement.ONLY_USERTOKEN;
        trickSource = new ApiLiveData<>(requirement, true, MenuItemSpec.forPending(), 13, true);
        judgmentSource = new ApiLiveData<>(requirement, true, ResourceMessage.defaultMessage(), 12, true);
        // Read once and handed to ActionMapper as the condition code for its EventBus posts.
        int code = androidx.lifecycle.e_2.randomValue;

        Gson gson = new Gson();
        String selectionsJson = gson.toJson(selections);

        DeepLinkTask task = new DeepLinkTask(selectionsJson, 29);
        if (trickSource.isFinished(trickSource)) {
            trickSource.startCall(task);
        }
        // Transformations.map applies the mapper only while currentTrick has an active observer,
        // so the countdown starts once an observer is attached and a successful trick arrives.
        currentTrick = Transformations.map(trickSource, (kotlin.jvm.functions.Function1) new ActionMapper(this, code)::apply);
        status = Transformations.map(judgmentSource, StateExtractor.JUDGMENT_STATUS);
    }

    public void submitSelection(List<IndexedCounts> indexedCounts) {
        // An empty selection posts a message and sends no request.
        if (indexedCounts.size() == 0) {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820967));

        } else { /*serialize the selection for the request*/
            Gson gson = new Gson();
            String json = gson.toJson(indexedCounts);

            // currentTrick stays null until a successful response with the default result code has
            // been mapped; before that, a submission only posts a message.
            TrickData trickData = currentTrick.getValue();
            if (trickData != null) {
                judgmentSource.startCall(new ActionDispatcher(trickData, json));

            } else {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820767));

            }
        }
    }

}
