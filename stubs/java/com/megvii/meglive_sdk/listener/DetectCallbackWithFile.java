// Stand-in for the MegLive SDK's DetectCallbackWithFile (not served): hears the end of a face detection with its video file.
package com.megvii.meglive_sdk.listener;

public interface DetectCallbackWithFile {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data, String videoPath);
}
