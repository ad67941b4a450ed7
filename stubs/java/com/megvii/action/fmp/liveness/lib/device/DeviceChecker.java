// Stand-in for the MegLive SDK's device check (not served): the device itself is not what refuses (the licence is).
package com.megvii.action.fmp.liveness.lib.device;

public class DeviceChecker {
    public static boolean isSupported() {
        return true;
    }
}
