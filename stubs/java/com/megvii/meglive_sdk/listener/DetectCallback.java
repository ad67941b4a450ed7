// Stand-in for the MegLive SDK's DetectCallback (not served): hears the end of a face detection.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
