// Stand-in for the MegLive SDK's answer handler of the licence-and-config request (not served): a failed request is a network error; an answer goes to the licence check, which refuses.
package com.megvii.meglive_sdk.manager;

import com.megvii.meglive_sdk.network.HttpClient;
import com.megvii.meglive_sdk.util.ErrorCode;

public class LicenceConfigCallback implements HttpClient.Callback {
    private final LivenessManager manager;
    private final String token;

    public LicenceConfigCallback(LivenessManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void onSuccess(int code, byte[] body) {
        manager.checkLicence();
    }

    @Override
    public void onFailure(int code, byte[] body) {
        LivenessManager.finishWithErrorCode(ErrorCode.NETWORK_ERROR);
    }
}
