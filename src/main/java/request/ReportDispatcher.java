package request;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.billing.model.IntPair;
import app.billing.model.ResourceMessage;
import app.core.error.NullContextException;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import check.ContextChecker;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

/**
 * Reporting a comment of a list. accept(commentId) asks for the reason: it emits the comment id
 * with no reason chosen (-1) through items, which the list shows as the reason dialog; the chosen
 * report is then sent through liveData (CommentReportTask), and state follows that request. Only
 * a registered account reports; otherwise the list's login dialog (loginDialog) is shown.
 */
public class ReportDispatcher {
    public final MutableLiveData<FlaggedLiveData<Void>> loginDialog;
    public final MutableLiveData<FlaggedLiveData<IntPair>> items = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final ApiLiveData<BaseResponse> liveData = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
    public final LiveData<PositionedValue.Position> state = Transformations.map(liveData, resource -> resource.getProgress());

    public ReportDispatcher(MutableLiveData<FlaggedLiveData<Void>> loginDialog) {
        this.loginDialog = loginDialog;
    }

    public void accept(int commentId) {
        try {
            if (!ContextChecker.isAvailable(loginDialog)) {
                return;
            }
        } catch (NullContextException e) {
            AppHelpers.report(e);
            return;
        }
        FlaggedLiveData<IntPair> request = items.getValue();
        if (request != null) {
            request.setData(new IntPair(commentId, -1));
        }
    }
}
