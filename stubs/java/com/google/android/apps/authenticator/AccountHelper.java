// Replacement for the ID-code helper filed under Google Authenticator's package: the prefix shown before a TOTP code.
package com.google.android.apps.authenticator;

import java.util.Locale;

public final class AccountHelper {
    private AccountHelper() {
    }

    /**
     * The twelve characters that precede the code in a user's ID code: the user type (1 personal, 2 business)
     * followed by the user's id, zero-padded to eleven digits.
     */
    public static String generateIDNumber(int userType, long userId, String code) {
        return String.format(Locale.US, "%d%011d", userType, userId);
    }
}
