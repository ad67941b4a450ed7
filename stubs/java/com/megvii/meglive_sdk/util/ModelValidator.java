// Stand-in for the MegLive SDK's model and licence checks (not served): a model counts when its file or bytes are there; the licence never is (MegAuth refuses).
package com.megvii.meglive_sdk.util;

import android.content.Context;

import com.megvii.action.fmp.liveness.lib.jni.MegAuth;

import java.io.File;

public class ModelValidator {
    public static boolean isValid(Context context, String modelPath, byte[] model) {
        if (modelPath != null) {
            return new File(modelPath).isFile();
        }
        return model != null && model.length > 0;
    }

    /** Expiry time of the stored licence; 0 as none is ever valid. */
    public static long getLicenceExpireTime(Context context) {
        return MegAuth.nativeGetExpireTime(ConfigStore.getLicencePath(context));
    }
}
