/*
 * Pairs two ApiLiveData resources: one loads the user's PaymentInfo and one submits a request,
 * both built with the ONLY_USERTOKEN requirement and the same other arguments. user and tokenState
 * are mapped views of them. TransferSubmitter starts calls on tokenResource, and
 * RequestMoneyViewModel switches its outputs to whichever instance is current.
 */
package app.requestmoney;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

import app.billing.model.BaseResponse;
import app.billing.model.PaymentInfo;
import app.billing.model.ResourceMessage;
import app.dispatch.FieldExtractor;
import app.dispatch.ViewPropertyExtractor;
import app.state.UserRequirement;

public class RequestMoneyViewState {

    public final LiveData<PaymentInfo> user;
    public final LiveData<PositionedValue<Boolean>> tokenState;

    public final ApiLiveData<PaymentInfo> userResource;
    public final ApiLiveData<BaseResponse> tokenResource;


    public RequestMoneyViewState() {
        userResource = new ApiLiveData<>(
                UserRequirement.ONLY_USERTOKEN,
                true,
                ResourceMessage.defaultMessage(),
                12, true);

        // Extracts the PaymentInfo shown by the form from the resource's value through
        // FieldExtractor.GETTER_6.
        user = Transformations.map(userResource, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_6::apply);
        tokenResource = new ApiLiveData<>(
                UserRequirement.ONLY_USERTOKEN,
                true,
                ResourceMessage.defaultMessage(),
                12, true);

        // Maps the submit response to the status that FragmentObserver uses for the save button
        // and for closing the screen.
        tokenState = Transformations.map(tokenResource, (kotlin.jvm.functions.Function1) ViewPropertyExtractor.PROPERTY_5::apply);
    }
}
