// Stand-in for the MegLive SDK's exception formatter (not served): an exception as its stack trace text.
package com.megvii.meglive_sdk.util;

import android.util.Log;

public class ExceptionFormatter {
    public static String format(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
