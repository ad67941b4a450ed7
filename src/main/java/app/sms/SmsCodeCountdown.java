package app.sms;

import com.velmebex.express.ui.CodeCountDownTimer;
import com.velmebex.widget.code.SmsCodeInputView;

/** Drives the send-button countdown on behalf of the sms-code view. */
public final class SmsCodeCountdown implements SmsCountdownAction {

    /** Shared holder whose target is the running countdown timer. */
    public static final SmsCodeCountdown instance=new SmsCodeCountdown();
    /** The sms-code view, or for {@link #instance} the running timer. */
    public Object target;

    public SmsCodeCountdown(SmsCodeInputView view) {
        target = view;
    }

    /**
     * Call this only on a view-backed holder. On instance the target is a timer or null, and the
     * cast or field access fails.
     */
    public void startCountdown() {
        com.velmebex.widget.code.SmsCodeInputView view= (com.velmebex.widget.code.SmsCodeInputView) target;
        view.sendEnabled = false;
        view.refreshSendEnabled();
        long millis = view.countdownMillis;
        // Only one timer runs at a time. The previous timer is cancelled first, even if it was
        // started for another view.
        CodeCountDownTimer existing = (CodeCountDownTimer) instance.target;
        if (existing != null) {
            existing.cancel();
            instance.target = null;
        }
        // It ticks every 1000 ms, so a countdownMillis of 60000 gives 60 ticks.
        CodeCountDownTimer created = new CodeCountDownTimer(millis, 1000);
        instance.target = created;
        // The timer holds its own view-backed holder, not the shared instance.
        created.target = new SmsCodeCountdown(view);
        created.start();
    }

    /**
     * Touches only the view. The shared timer keeps running.
     */
    public void enableCodeInput() {
        com.velmebex.widget.code.SmsCodeInputView view= (com.velmebex.widget.code.SmsCodeInputView) target;
        view.sendEnabled = true;
        view.refreshSendEnabled();
    }

    public SmsCodeCountdown() {}
}
