// Replacement for Google Authenticator's OtpType: the kind of one-time password (only time-based is used).
package com.google.android.apps.authenticator;

public enum OtpType {
    TOTP
}
