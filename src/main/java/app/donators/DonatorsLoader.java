/*
 * Starts a paged request for payment records as soon as it is built, passing the donator number in
 * an IndexedAction and a MultiCallback bound to this loader. donatorsLiveData starts empty; the
 * MultiCallback gets this loader and with it access to that field.
 */
package app.donators;

import androidx.lifecycle.MutableLiveData;

import app.billing.model.PaymentRecord;
import app.billing.model.TotalResponse;
import app.dispatch.IndexedAction;
import app.dispatch.MultiCallback;
import app.paging.ItemPager;
import app.state.UserRequirement;

import com.zenlavio.console.activity.main.CallbackRouter;

public class DonatorsLoader {
    public MutableLiveData<TotalResponse> donatorsLiveData;
    public ItemPager<PaymentRecord, TotalResponse> requests;

    public DonatorsLoader(final int n) {
        this.requests = new ItemPager<PaymentRecord, TotalResponse>();
        this.donatorsLiveData = new MutableLiveData<TotalResponse>();
        // The request starts in the constructor, so each new loader begins fetching at once.
        this.requests.refreshWithListener(false, 50, UserRequirement.USERTOKEN_OR_TEMPCODE, null, new IndexedAction(n, 18), CallbackRouter.VARIANT_0, null, new MultiCallback(this));
    }
}
