/*
 * Maps API resources to progress positions for AccountViewModel, with side effects chosen by kind.
 * Kind 0 handles a verification reply. On success with the default result code it clears the
 * pending request state. It then passes the reply to the pending item's verification listener
 * whatever the code. Any other kind handles a plain response: result code 49 or 50 reposts the
 * pending item, and other codes show the error.
 */
package account;

import app.billing.model.BaseResponse;
import app.billing.model.SelectionHolder;
import app.billing.model.VerificationResponse;

import app.state2.FlaggedLiveData;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

import text.TextEllipsizer;

public final class ProfileMapper implements androidx.arch.core.util.Function {
    public final int kind;
    public final AccountViewModel owner;

    public ProfileMapper(AccountViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AccountViewModel AccountViewModel = this.owner;
                ApiResource apiResource = (ApiResource) obj;
                // Stays null, and is returned as null, when the resource or its status is missing.
                PositionedValue.Position progress = null;
                if (apiResource != null && apiResource.status != null) {
                    if (apiResource.isSuccess()) {
                        VerificationResponse verificationResponse = (VerificationResponse) apiResource.data;
                        if (verificationResponse.isResultCodeDefault()) {
                            FlaggedLiveData<SelectionHolder> input = AccountViewModel.requestState.getValue();
                            if (input != null) {
                                // clearValue empties the FlaggedLiveData holder and marks it
                                // inactive, which notifies its observers.
                                input.clearValue();
                            }
                        }
                        SelectionHolder.VerificationListener verificationListener = AccountViewModel.pendingItem.verificationListener;
                        if (verificationListener != null) {
                            verificationListener.onVerified(verificationResponse);
                        }
                    }
                    progress = apiResource.getProgress();
                }
                return progress;

            default:
                AccountViewModel = this.owner;
                apiResource = (ApiResource) obj;
                if (apiResource.isSuccess()) {
                    BaseResponse baseResponse = (BaseResponse) apiResource.data;
                    if (baseResponse.isResultCode49() || baseResponse.isResultCode50()) {
                        // Posts the same pendingItem again through postResult.
                        AccountViewModel.postResult(AccountViewModel.pendingItem);
                    } else {
                        TextEllipsizer.showError(baseResponse);
                    }
                }
                return apiResource.getProgress();
        }
    }
}
