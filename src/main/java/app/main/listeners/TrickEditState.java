/*
 * Holds the observable state of a trick editing screen. Four ApiLiveData sources carry the
 * token/games, main-content, submit and trick-list results. Each source is paired with a
 * Transformations.map view that observers read. TrickResultMapper receives this object and an
 * index (0, 1 or 2), so those three mappers can act on the shared state. Plain MutableLiveData
 * fields hold form flags, validation errors and results. isSubmitEnabled reduces the latest submit
 * result to a single flag.
 */
package app.main.listeners;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

import app.billing.model.BaseResponse;
import app.billing.model.DataResponse;
import app.billing.model.DataWrapper;
import app.billing.model.GamesResponse;
import app.billing.model.PagedResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.TrickDetails;
import app.billing.model.TrickTextData;
import app.billing.model.VerificationMethods;

import app.database.StatsMapper;
import app.dispatch.ResultMapper;
import messages.Message;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

import java.util.List;

public class TrickEditState {

    public final ApiLiveData<DataResponse<DataWrapper>> tokenSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final ApiLiveData<GamesResponse> tokenState = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.ofResource(2131820834), 12, true);
    /**
     * Transformations.map runs the mapper only while tokenData has an active observer, so mapping
     * side effects on this state happen only then.
     */
    public final LiveData<GamesResponse> tokenData = Transformations.map(tokenState, (kotlin.jvm.functions.Function1) new TrickResultMapper(this, 0)::apply);

    public final ApiLiveData<TrickMainContent> mainContentSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, false, (ResourceMessage)null, 12, true);
    public final LiveData<Void> mainContent = Transformations.map(mainContentSource, (kotlin.jvm.functions.Function1) new TrickResultMapper(this, 1)::apply);

    public final ApiLiveData<BaseResponse> submitSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12,true);
    public final LiveData<PositionedValue<Boolean>> submitStatus = Transformations.map(submitSource, (kotlin.jvm.functions.Function1) new TrickResultMapper(this, 2)::apply);

    public final ApiLiveData<PagedResponse<Trick, Void>> syleVanSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, false, null, 12, false, 1);
    public final LiveData<List<Trick>> syleVan = Transformations.map(syleVanSource, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_5::apply);

    /**
     * Messages come from tokenSource, not from tokenState, so only that request feeds this stream.
     */
    public final LiveData<Message<String>> messages = Transformations.map(tokenSource, StatsMapper.MESSAGE);

    /**
     * The ObservableBoolean is toggled in place, which notifies data binding without posting a new
     * LiveData value.
     */
    public final MutableLiveData<ObservableBoolean> isPublic = new MutableLiveData<>(new ObservableBoolean(false));
    public final MutableLiveData<ObservableBoolean> isEditable = new MutableLiveData<>(new ObservableBoolean(false));
    public final MutableLiveData<TrickTextData> trickResult = new MutableLiveData<>();
    /**
     * Each error and result holder starts wrapped around null, meaning nothing to show yet.
     */
    public final MutableLiveData<FlaggedLiveData<String>> titleError = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<String>> bodyError = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<VerificationMethods>> uploadResult = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<TrickDetails>> detailsRequest = new MutableLiveData<>(new FlaggedLiveData<>(null));
    /**
     * These plain fields are not observable, so changing them notifies no one.
     */
    public Trick trick;
    public String draftTitle;
    public Integer pendingId;

    /**
     * Returns true only when the latest submit value is at the END position and its value is true.
     * An END value holding null falls back to Boolean.FALSE through firstNonNull. A missing value,
     * or one at any other position, also gives false.
     */
    public final boolean isSubmitEnabled(){
        if (submitStatus.getValue() != null && submitStatus.getValue().position == PositionedValue.Position.END) {
            return ObjectUtils.firstNonNull(submitStatus.getValue().value, Boolean.FALSE).booleanValue();
        }
        return false;
    }

}
