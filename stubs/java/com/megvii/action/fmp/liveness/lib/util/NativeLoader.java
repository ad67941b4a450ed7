// Stand-in for the MegLive SDK's native library loader (not served): there is no native library to load.
package com.megvii.action.fmp.liveness.lib.util;

public class NativeLoader {
    public static void load() {
    }
}
