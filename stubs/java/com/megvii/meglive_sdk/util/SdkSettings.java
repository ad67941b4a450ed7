// Stand-in for the MegLive SDK's settings (not served): platform, protocol status, option code and liveness type kept in its preferences.
package com.megvii.meglive_sdk.util;

import android.content.Context;

import com.megvii.meglive_sdk.model.LivenessConfig;

import org.json.JSONObject;

public class SdkSettings {
    /** 1: plain detection; 2: detection behind the agreement page. */
    public static int getPlatform(Context context) {
        return (Integer) PrefsStore.get(context, "megvii_liveness_platform", 1);
    }

    public static void setPlatform(Context context, int platform) {
        PrefsStore.put(context, "megvii_liveness_platform", platform);
    }

    public static void setProtocolStatus(Context context, boolean agreed) {
        PrefsStore.put(context, "megvii_liveness_protocol_status", agreed);
    }

    public static void setOptionCode(Context context, int optionCode) {
        PrefsStore.put(context, "megvii_liveness_option_code", optionCode);
    }

    public static String getLanguage(Context context) {
        return (String) PrefsStore.get(context, "megvii_liveness_language", "");
    }

    /** The liveness config saved from the server's answer ("liveness_type"), 0 when there is none. */
    public static LivenessConfig getLivenessConfig(Context context) {
        LivenessConfig config = new LivenessConfig();
        try {
            String saved = (String) PrefsStore.get(context, "megvii_liveness_config", "");
            if (saved != null && !saved.isEmpty()) {
                config.livenessType = new JSONObject(saved).optInt("liveness_type", 0);
            }
        } catch (Exception e) {
            config.livenessType = 0;
        }
        return config;
    }
}
