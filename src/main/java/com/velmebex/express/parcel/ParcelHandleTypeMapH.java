/*
 * Fills the HandleType ordinal table at class load, putting 1, 2 and 3 for RETRY, INTERCEPT and
 * NORMAL.
 */
package com.velmebex.express.parcel;

import com.velmebex.core.net.HandleType;

public abstract class ParcelHandleTypeMapH {
    // Maps HandleType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Sized to every constant, so any constant other than these three holds 0.
        int[] is = new int[HandleType.values().length];
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
