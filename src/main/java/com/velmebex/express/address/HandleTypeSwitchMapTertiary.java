/*
 * Another standalone copy built the same way: RETRY, INTERCEPT and NORMAL ordinals map to 1, 2 and
 * 3, and all remaining HandleType constants stay 0.
 */
package com.velmebex.express.address;

import com.velmebex.core.net.HandleType;

public abstract class HandleTypeSwitchMapTertiary {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        int[] is = new int[HandleType.values().length];
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
