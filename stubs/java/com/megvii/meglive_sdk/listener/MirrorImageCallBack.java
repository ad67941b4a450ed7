// Stand-in for the MegLive SDK's MirrorImageCallBack (not served): hears the path of a mirrored image taken during detection.
package com.megvii.meglive_sdk.listener;

public interface MirrorImageCallBack {
    void onMirrorImageCallBack(String imagePath);
}
