// Replacement for wildma IDCardCamera's FullCameraActivity: the full-frame (passport) capture, taken like CameraActivity.
package com.wildma.idcardcamera.camera;

import androidx.fragment.app.Fragment;

public class FullCameraActivity extends CameraActivity {
    public static void toCameraActivity(Fragment fragment, int type) {
        start(fragment, FullCameraActivity.class, type);
    }
}
