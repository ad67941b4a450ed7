// Replacement for the wildma IDCardCamera full-frame (passport) capture screen: the same system-camera capture as CameraActivity.
package com.wildma.idcardcamera.camera;

import androidx.fragment.app.Fragment;

public class FullCameraActivity extends CameraActivity {
    public static void toCameraActivity(Fragment fragment, int type) {
        start(fragment, type, FullCameraActivity.class);
    }
}
