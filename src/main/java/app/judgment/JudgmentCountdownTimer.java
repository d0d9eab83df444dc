/*
 * Counts down one judgment round. Each tick writes the whole seconds left to
 * JudgmentState.timeLeft and posts a tick message near the end; on finish it sets the time to zero
 * and passes the current close event to FileEntryTaskRouter.
 */
package app.judgment;

import android.os.CountDownTimer;

import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.FileEntryTaskRouter;

import messages.Message;

public class JudgmentCountdownTimer extends CountDownTimer {
    public final JudgmentState viewModel;

    public JudgmentCountdownTimer(JudgmentState judgmentState, long l, long l2) {
        super(l, l2);
        this.viewModel = judgmentState;
    }

    @Override
    public void onFinish() {
        this.viewModel.timeLeft.setValue(0);
        FlaggedLiveData<Void> flaggedLiveData = this.viewModel.closeEvents.getValue();
        if (flaggedLiveData != null) {
            FileEntryTaskRouter.VARIANT_0.dispatch(flaggedLiveData);
        }
    }

    @Override
    public void onTick(long l) {
        int n = (int)(l / 1000L);
        this.viewModel.timeLeft.setValue(n);
        // Messages are posted every second at 5 or fewer seconds left, and on even seconds from 10
        // down to 6. For example, 12, 11 and 9 post nothing, while 10, 8 and 3 each post one.
        if (n > 5 && (n > 10 || n % 2 != 0)) {
            return;
        }
        this.viewModel.tickEvents.setValue(new Message<>(20000015));
    }
}
