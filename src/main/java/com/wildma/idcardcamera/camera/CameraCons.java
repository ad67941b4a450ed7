/*
 * Integer type codes for four capture targets: front and back of an identity card and of a
 * passport.
 */
package com.wildma.idcardcamera.camera;

/**
 * Describe: provide constant
 */
public class CameraCons {
    public static final int TYPE_IDCARD_FRONT = 0xA2;
    public static final int TYPE_IDCARD_BACK = 0xA3;
    public static final int TYPE_PASSPORT_FRONT = 0xA4;
    public static final int TYPE_PASSPORT_BACK = 0xA5;
}
