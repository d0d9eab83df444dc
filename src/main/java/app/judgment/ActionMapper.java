/*
 * A LiveData transformation function whose branch is fixed by the constructor that ran. On the
 * JudgmentState branch, a successful trick response also starts the round's countdown. On the
 * FensaNexState branch, a successful result that has a help pack activates the current voidResult
 * event. In both branches, one specific non-default result code posts a condition through EventBus
 * with the captured code instead of passing data on.
 */
package app.judgment;

import app.billing.model.BaseResponse;
import app.model2.TrickData;
import app.model2.TrickResult;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;

import liveevent.EventBus;

import net.ellazo.ApiResource;

import fensanex.FensaNexState;

/**
 * Maps an API response to the value passed on: kind 0 for a JudgmentState with trick data, kind 1
 * for a FensaNexState with a trick result. The result is null unless the call succeeded with
 * the default result code.
 */
public final class ActionMapper implements androidx.arch.core.util.Function {
    /**
     * Value 0 selects the JudgmentState branch and 1 the FensaNexState branch; apply treats any
     * value other than 0 like 1.
     */
    public final int kind;
    public final Object owner;
    /**
     * Condition code passed to EventBus.postCondition when the response carries the special result
     * code.
     */
    public final int code;

    public ActionMapper(JudgmentState judgmentState, int code) {
        this.kind = 0;
        this.owner = judgmentState;
        this.code = code;
    }

    public ActionMapper(FensaNexState fensaNexState, int code) {
        this.kind = 1;
        this.owner = fensaNexState;
        this.code = code;
    }

    @Override
    public final Object apply(Object object) {
        BaseResponse result = null;
        switch (this.kind) {
            case 0: {
                JudgmentState judgmentState = (JudgmentState) this.owner;
                int code = this.code;
                // The transformed source must emit ApiResource values whose data is TrickData here
                // (TrickResult in the other branch), or the casts throw ClassCastException.
                ApiResource apiResource = (ApiResource) object;
                if (apiResource.isSuccess()) {
                    BaseResponse response = (TrickData) apiResource.data;
                    if (response.isResultCodeDefault()) {
                        ((TrickData) apiResource.data).prepareTexts();
                        // The countdown duration is in seconds: a duration of 30 sets timeLeft to
                        // 30 and runs the timer for 30000 ms with a tick every 1000 ms.
                        int duration = ((TrickData) apiResource.data).getCountdownDuration();
                        judgmentState.timeLeft.setValue(duration);
                        new JudgmentCountdownTimer(judgmentState, duration * 1000, 1000L).start();
                        result = (TrickData) apiResource.data;
                    } else if (response.isResultCode35()) {
                        EventBus.postCondition(new MenuItemSpec(18, 2131821012, 2131231130), code);
                    }
                }
                return result;
            }
            default: {
                FensaNexState fensaNexState = (FensaNexState) this.owner;
                int code = this.code;
                ApiResource apiResource = (ApiResource) object;
                if (apiResource.isSuccess()) {
                    TrickResult trickResult = (TrickResult) apiResource.data;
                    if (trickResult.isResultCodeDefault()) {
                        if (trickResult.hasHelpPack()) {
                            // The help pack only has an effect if voidResult already holds an
                            // event; when it holds none, nothing is activated.
                            FlaggedLiveData<Void> event = fensaNexState.voidResult.getValue();
                            if (event != null) {
                                event.setActive();
                            }
                        }
                        result = trickResult;
                    } else if (trickResult.isResultCode31()) {
                        EventBus.postCondition(new MenuItemSpec(16, 2131821060, 2131231129), code);
                    }
                }
                return result;
            }
        }
    }
}
