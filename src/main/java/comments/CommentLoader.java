/*
 * Holds per-list paging and request state for the comment screens: an ItemPager that yields the
 * paged list, a sorted flag and a token-only ApiLiveData whose results are mapped into pageState.
 * Subclasses supply the list request and the name of the delete endpoint, which
 * CommentRequestLoader uses.
 */
package comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zenlavio.console.activity.main.FieldExtractor;

import api.MainApi;
import app.billing.model.BaseResponse;
import app.billing.model.PagedResponse;
import app.billing.model.ResourceMessage;
import app.model3.ListItem;
import app.paging.ItemPager;
import app.state.UserRequirement;
import net.ellazo.ApiLiveData;
import retrofit2.Call;

public abstract class CommentLoader<T extends ListItem> {
    public ItemPager<T, Void> pager = new ItemPager<>();
    /**
     * Defaults to false and is read by CommentRequestLoader on every page request, so a change
     * applies from the next page fetched.
     */
    public boolean sorted;
    /**
     * Created per loader instance, so each list keeps its own call state.
     */
    public final ApiLiveData<BaseResponse> tokenSource = new ApiLiveData<>(
            UserRequirement.ONLY_USERTOKEN,
            true,
            ResourceMessage.defaultMessage(),
            12,
            true
    );
    /** The delete requests (CommentRequestLoader): the same source as tokenSource. */
    public final ApiLiveData<BaseResponse> requests = tokenSource;
    public final LiveData<Void> pageState;

    public abstract Call<PagedResponse<T, Void>> request(MainApi mainApi, Integer x, Integer y,
                                                            int kind, boolean sort);
    public abstract String getEndpoint();


    public CommentLoader() {
        // Transformations.map only computes while pageState has an active observer, passing each
        // tokenSource value through FieldExtractor.
        this.pageState = Transformations.map(this.tokenSource, (kotlin.jvm.functions.Function1) FieldExtractor.instance9::apply);
    }
}
