/*
 * Exposes licence handling to the rest of the SDK as static calls that pass a licence file name to
 * native code and return its int, long or string result unchanged.
 */
package com.megvii.meglive_sdk.core;

import com.megvii.action.fmp.liveness.lib.jni.MegAuth;
import com.megvii.action.fmp.liveness.lib.util.NativeLoader;

/**
 * 封装 MegAuth 的授权接口，每次调用 native 方法前先执行 NativeLoader.load()。
 */
public final class LicenceAuth {
    public static int setLicence(final String filename) {
        NativeLoader.load();
        return MegAuth.nativeSetLicence(filename);
    }

    public static long getExpireTime(final String filename) {
        NativeLoader.load();
        return MegAuth.nativeGetExpireTime(filename);
    }

    public static String getLicenceContext(final String uuid, final String sdkVersion,
                                           final String filename) {
        NativeLoader.load();
        // nativeGetContext receives no file name, so the licence path is handed to the native side
        // just before it.
        MegAuth.nativeSetLicencePath(filename);
        return MegAuth.nativeGetContext(uuid, sdkVersion);
    }
}
