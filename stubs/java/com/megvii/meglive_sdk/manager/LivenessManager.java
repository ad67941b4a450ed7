// Stand-in for the MegLive SDK's LivenessManager (not served): builds the licence-and-config request and ends the start; its licence check stays in force and always refuses.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.core.Decryptor;
import com.megvii.meglive_sdk.core.LicenceAuth;
import com.megvii.meglive_sdk.core.LivenessSdk;
import com.megvii.meglive_sdk.util.ConfigStore;
import com.megvii.meglive_sdk.util.ErrorCode;
import com.megvii.meglive_sdk.util.TokenGenerator;

import org.json.JSONObject;

public class LivenessManager {
    private static LivenessManager instance;

    public final Context context;
    public String videoKey = "";
    public TokenGenerator tokenGenerator;
    public LicenceAuth licenceAuth;
    public Decryptor decryptor;

    private LivenessManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LivenessManager getInstance(Context context) {
        if (instance == null) {
            instance = new LivenessManager(context);
        }
        return instance;
    }

    /** Start from a config the app already holds: only the licence is left to check. */
    public void initWithConfig(String token, String primaryHost, String backupHost, String advancedOption,
                               String videoKey) {
        this.videoKey = videoKey;
        checkLicence();
    }

    /** The body of the licence-and-config request, as JSON text. */
    public String buildRequestData(int needLicence, String licenceContext, String token, String advancedOption) {
        try {
            return new JSONObject().put("need_license", needLicence).put("license_context", licenceContext)
                    .put("biz_token", token).put("advanced_option", advancedOption).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Ends the start: refused unless the stored licence has not expired, which never happens (MegAuth). */
    void checkLicence() {
        long expireTime = LicenceAuth.getExpireTime(ConfigStore.getLicencePath(context));
        if (expireTime <= System.currentTimeMillis() / 1000) {
            finishWithErrorCode(ErrorCode.ILLEGAL_LICENCE);
        } else {
            finishWithErrorCode(ErrorCode.LIVENESS_FINISH);
        }
    }

    public static void finishWithError(int code, String message) {
        LivenessSdk.getInstance().finishPreCheck(code, message);
    }

    public static void finishWithErrorCode(ErrorCode errorCode) {
        finishWithError(errorCode.code, errorCode.message);
    }
}
