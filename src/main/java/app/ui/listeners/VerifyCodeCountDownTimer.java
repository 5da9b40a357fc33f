/*
 * Counts down 60 seconds in 1-second ticks for the verify-code screen, passing the whole seconds
 * left to updateCountdown, and -1 once finished.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.smarthome.login.InputVerifyCodeActivity;

public final class VerifyCodeCountDownTimer extends CountDownTimer {
    public final InputVerifyCodeActivity activity;

    public VerifyCodeCountDownTimer(InputVerifyCodeActivity inputVerifyCodeActivity) {
        super(60000L, 1000L);
        this.activity = inputVerifyCodeActivity;
    }

    @Override
    public final void onFinish() {
        // -1 tells updateCountdown that the countdown has ended.
        InputVerifyCodeActivity.updateCountdown(this.activity, -1L);
    }

    @Override
    public final void onTick(long j) {
        // Integer division drops the fraction; for example, 59,400 ms left gives 59.
        long j2 = j / 1000;
        InputVerifyCodeActivity inputVerifyCodeActivity = this.activity;
        inputVerifyCodeActivity.lastSentTime = j2;
        InputVerifyCodeActivity.updateCountdown(inputVerifyCodeActivity, j2);
    }
}
