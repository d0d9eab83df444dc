/*
 * Owns the FAQ data for the page: one ApiLiveData for the main category list, loaded once at
 * construction, and one for keyword searches, loaded on each filterFaqs call. The main response is
 * mapped to tags through TrickMapper, and search responses reach mappedFaqs, also exposed as
 * faqList, through MultiCallback. Both loads build a MainApi service from the source's request
 * parameters, report and skip on a missing context or native setup, and otherwise set the source's
 * call and enqueue it.
 */
package app.faq2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import app.dispatch.MultiCallback;
import app.database.TrickMapper;
import app.faq3.FaqResponse;
import app.faq3.Question;
import app.state.UserRequirement;
import app.core.error.NullContextException;
import app.core.error.NativeNotInitException;

import app.billing.model.DataResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.Tag;

import app.dialog.ExtractorFunction;

import listitems.AccountItem;

import api.MainApi;

import ir.tapsell.plus.AppHelpers;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class FaqRepository {
    public LiveData<List<Tag>> faqs;

    public final MediatorLiveData<List<AccountItem>> mappedFaqs;
    /** The filtered FAQ rows that MultiCallback posts: the same holder as mappedFaqs. */
    public final MediatorLiveData<List<AccountItem>> faqList;
    public final ApiLiveData<DataResponse<FaqResponse>> mainFaqs;
    public final ApiLiveData<DataResponse<List<Question>>> filteredFaqs;

    public FaqRepository() {
        UserRequirement requirement = UserRequirement.USERTOKEN_OR_TEMPCODE;
        mainFaqs = new ApiLiveData<>(requirement, true, ResourceMessage.defaultMessage(), 12, true);
        filteredFaqs = new ApiLiveData<>(requirement, true, ResourceMessage.defaultMessage(), 13, true);
        mappedFaqs = new MediatorLiveData<>();
        faqList = mappedFaqs;
        faqs = Transformations.map(mainFaqs, new TrickMapper(this));
        mappedFaqs.addSource(filteredFaqs, new MultiCallback(this));
        // The early returns below come after every field is assigned, so the repository stays
        // usable even when the first load cannot be started.
        if (mainFaqs.isIdle() && (!mainFaqs.cancelOnFinish || !mainFaqs.loading.get())) {
            MainApi api;
            try {
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(mainFaqs.requestParams));
            } catch (NullContextException e) {
                AppHelpers.report(e);
                return;
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                return;
            }
            mainFaqs.call = api.listTrickCategories("faq_main");
            mainFaqs.enqueueCall();
        }
    }

    /**
     * Null input yields an immutable empty list; otherwise each Question is converted by
     * RESULT_EXTRACTOR in order, and the cast relies on that function producing AccountItem
     * values.
     */
    public final List<AccountItem> mapItems(final List<Question> raw) {
        if (raw == null)
            return Collections.emptyList();

        return (List<AccountItem>) raw.stream()
                .map(ExtractorFunction.RESULT_EXTRACTOR)
                .collect(Collectors.toList());
    }

    /**
     * Unlike the constructor this does not check isIdle, so each call with a new keyword or group
     * replaces the source's call before enqueuing it.
     */
    public void filterFaqs(final String keyword, final Integer groupId) {
        ApiLiveData<DataResponse<List<Question>>> source = filteredFaqs;
        if (!source.cancelOnFinish || !source.loading.get()) {
            MainApi api;
            try {
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(source.requestParams));
            } catch (NullContextException e) {
                AppHelpers.report(e);
                return;
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                return;
            }
            source.call = api.searchTags("filtr_faq", keyword, groupId);
            source.enqueueCall();
        }
    }
}
