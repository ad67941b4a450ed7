// Stand-in for the MegLive SDK's native licence calls (not served): no licence is ever valid, so every check refuses.
package com.megvii.action.fmp.liveness.lib.jni;

public class MegAuth {
    /** Result of a refused licence. */
    public static final int LICENCE_REFUSED = -1;

    public static int nativeSetLicence(String filename) {
        return LICENCE_REFUSED;
    }

    /** Expiry time of the licence; 0: none, or long expired. */
    public static long nativeGetExpireTime(String filename) {
        return 0L;
    }

    public static void nativeSetLicencePath(String filename) {
    }

    public static String nativeGetContext(String uuid, String sdkVersion) {
        return "";
    }
}
