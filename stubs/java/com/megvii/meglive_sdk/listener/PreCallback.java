// Stand-in for the MegLive SDK's PreCallback (not served): hears the start and end of the check before detection.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
