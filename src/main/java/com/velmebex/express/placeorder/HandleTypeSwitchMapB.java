/*
 * Maps HandleType ordinals to case numbers once at class load, for code that switches on a
 * HandleType.
 */
package com.velmebex.express.placeorder;

import com.velmebex.core.net.HandleType;

public abstract class HandleTypeSwitchMapB {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // The array length equals the number of constants, so no ordinal overflows; any constant
        // not listed below stays 0.
        int[] is = new int[HandleType.values().length];
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
