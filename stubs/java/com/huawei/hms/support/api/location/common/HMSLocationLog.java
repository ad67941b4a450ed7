// Stand-in for HMS location's logger (not served): writes to the Android log.
package com.huawei.hms.support.api.location.common;

import android.util.Log;

public class HMSLocationLog {
    public static void e(String tag, String header, String message) {
        Log.e(tag, header + " " + message);
    }
}
