// Stand-in for the MegLive SDK's debug log (not served): writes to logcat.
package com.megvii.meglive_sdk.util;

import android.util.Log;

public class DebugLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
