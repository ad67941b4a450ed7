// Stand-in for the MegLive SDK's data encoder (not served): Base64 of the text's UTF-8 bytes.
package com.megvii.action.fmp.liveness.lib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DataEncoder {
    public static String encode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
