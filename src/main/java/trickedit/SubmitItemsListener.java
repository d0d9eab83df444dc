/*
 * Holds the edit state and nine request bodies for one trick upload, all final and set once by the
 * constructor; beyond being typed as a TrickTextList.ItemsChangedListener, it has no behaviour of
 * its own.
 */
package trickedit;

import com.zenlavio.console.helper.TrickTextList;

import app.main.listeners.TrickEditState;
import okhttp3.RequestBody;

/**
 * The form parts of a trick upload, in MainApi.uploadTrick's order, with the edit state whose
 * submit request sends them.
 */
public final class SubmitItemsListener implements TrickTextList.ItemsChangedListener {
    public final TrickEditState editState;
    /**
     * firstBody to ninthBody keep the constructor's argument order, so that order decides which
     * upload part each body becomes.
     */
    public final RequestBody firstBody;
    public final RequestBody secondBody;
    public final RequestBody thirdBody;
    public final RequestBody fourthBody;
    public final RequestBody fifthBody;
    public final RequestBody sixthBody;
    public final RequestBody seventhBody;
    public final RequestBody eighthBody;
    public final RequestBody ninthBody;

    /**
     * Stores each argument as given, with no null check or copy, so a null body stays null in its
     * field.
     */
    public SubmitItemsListener(TrickEditState editState, RequestBody firstBody, RequestBody secondBody,
                               RequestBody thirdBody, RequestBody fourthBody, RequestBody fifthBody,
                               RequestBody sixthBody, RequestBody seventhBody, RequestBody eighthBody,
                               RequestBody ninthBody) {
        this.editState = editState;
        this.firstBody = firstBody;
        this.secondBody = secondBody;
        this.thirdBody = thirdBody;
        this.fourthBody = fourthBody;
        this.fifthBody = fifthBody;
        this.sixthBody = sixthBody;
        this.seventhBody = seventhBody;
        this.eighthBody = eighthBody;
        this.ninthBody = ninthBody;
    }
}
