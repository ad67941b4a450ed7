// Stand-in for the MegLive SDK's config store (not served): cached event records and the licence file's path.
package com.megvii.meglive_sdk.util;

import android.content.Context;

import java.io.File;

public class ConfigStore {
    public static String readCached(Context context) {
        return (String) PrefsStore.get(context, "megvii_liveness_cached_events", "");
    }

    public static void saveCached(Context context, String records) {
        PrefsStore.put(context, "megvii_liveness_cached_events", records);
    }

    /** Where the licence file would be kept; none is ever written. */
    public static String getLicencePath(Context context) {
        return new File(context.getFilesDir(), "megvii_liveness_licence").getAbsolutePath();
    }
}
