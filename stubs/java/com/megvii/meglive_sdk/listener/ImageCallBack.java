// Stand-in for the MegLive SDK's ImageCallBack (not served): hears an image taken during detection.
package com.megvii.meglive_sdk.listener;

public interface ImageCallBack {
    void onImageCallBack(String image);
}
