// Replacement for Google Authenticator's TotpClock: the clock time-based codes are computed from.
package com.google.android.apps.authenticator;

import android.content.Context;

public class TotpClock {
    private final Context context;

    public TotpClock(Context context) {
        this.context = context;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
