package app.sms;

/** Called when a verification code is to be sent. */
public interface SmsSendListener {
    /**
     * Implementations receive the SmsCountdownAction for the view that is sending a code.
     */
    void onSend(SmsCountdownAction countdown);
}
