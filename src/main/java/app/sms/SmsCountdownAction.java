package app.sms;

/**
 * What a sender of a verification code may do with the sms-code view once its request is
 * answered: start the resend countdown on success, or enable the send button again on failure.
 */
public interface SmsCountdownAction {
    void startCountdown();

    void enableCodeInput();
}
