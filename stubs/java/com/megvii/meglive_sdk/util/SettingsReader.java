// Stand-in for the MegLive SDK's settings reader (not served): names the asset a resource key stands for.
package com.megvii.meglive_sdk.util;

import android.content.Context;

public class SettingsReader {
    private static SettingsReader instance;

    public static synchronized SettingsReader getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsReader();
        }
        return instance;
    }

    /** The asset name for a key such as "faceidmodel"; the asset is the key itself. */
    public String getResource(String key) {
        return key;
    }
}
