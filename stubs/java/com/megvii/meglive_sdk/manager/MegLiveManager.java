// Stand-in for the MegLive face SDK's MegLiveManager (not served): its licence check stays in force and always refuses, so no detection runs.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.action.fmp.liveness.lib.jni.MegAuth;
import com.megvii.action.fmp.liveness.lib.util.NativeLoader;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    /** Error code reported when the licence is missing, refused or expired. */
    public static final int ILLEGAL_LICENCE = 4100;
    private static final String ILLEGAL_LICENCE_MESSAGE = "ILLEGAL_LICENCE";
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private String token;
    private String modelPath;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, String token, String language, String host, String modelPath,
                          PreCallback callback) {
        this.token = token;
        this.modelPath = modelPath;
        callback.onPreStart();
        if (!licenceValid()) {
            callback.onPreFinish(token, ILLEGAL_LICENCE, ILLEGAL_LICENCE_MESSAGE);
        }
    }

    public void setVerticalDetectionType(int type) {
        this.verticalDetectionType = type;
    }

    public void startDetect(DetectCallback callback) {
        if (!licenceValid()) {
            callback.onDetectFinish(token, ILLEGAL_LICENCE, ILLEGAL_LICENCE_MESSAGE, null);
        }
    }

    private boolean licenceValid() {
        NativeLoader.load();
        return MegAuth.nativeGetExpireTime(modelPath) > System.currentTimeMillis() / 1000;
    }
}
