/*
 * Loads the answered questions for one category as soon as an instance is built, and exposes the
 * response and a status stream as LiveData. The constructor derives items from itemsSource before
 * it may start the request, so the mapping is in place for the first response. The status value
 * comes from statusSource, which this class never starts itself.
 */
package app.faq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import api.MainApi;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import app.billing.model.BaseResponse;
import app.billing.model.DataResponse;
import app.billing.model.ResourceMessage;

import ir.tapsell.plus.AppHelpers;

import app.state.MenuItemSpec;
import app.state.UserRequirement;

import app.database.FieldAccessor;

import app.faq3.AnsweredQuestion;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

public class FaqLoader {
    public final ApiLiveData<DataResponse<AnsweredQuestion>> itemsSource = new ApiLiveData<>(UserRequirement.USERTOKEN_OR_TEMPCODE, true, MenuItemSpec.forPending(), 13, true);
    public final LiveData<AnsweredQuestion> items;
    public final int category;
    public final ApiLiveData<BaseResponse> statusSource = new ApiLiveData<>(UserRequirement.USERTOKEN_OR_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
    public final LiveData<Void> status;

    public FaqLoader(int category) {
        this.category = category;
        // This yields null both for a failed response and for a successful one without data, so
        // observers cannot tell those cases apart from this value alone.
        this.items = Transformations.map(this.itemsSource, resource -> resource.isSuccess() && resource.data != null ? resource.data.getData() : null);
        // Start the request unless one is already running
        if (this.itemsSource.isFinished(itemsSource) && (!itemsSource.cancelOnFinish || !itemsSource.loading.get())) {
            MainApi api = null;
            try {
                // If creating the service fails, the exception goes to AppHelpers.report, api stays null and
                // no request is enqueued.
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(this.itemsSource.requestParams));
            } catch (NullContextException e) {
                AppHelpers.report(e);
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
            }
            if (api != null) {
                // The call has to be assigned before enqueueCall, because enqueueCall runs the
                // call the source currently holds; category is passed unchanged as the request
                // argument.
                this.itemsSource.call = api.listFaqs("faq_itm", category);
                itemsSource.enqueueCall();
            }
        }
        // Status does not depend on the request above; it only maps each statusSource value
        // through CHECK_PENDING.
        status = Transformations.map(statusSource, (kotlin.jvm.functions.Function1) FieldAccessor.CHECK_PENDING::apply);
    }
}
