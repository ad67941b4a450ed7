/*
 * Keeps a static table turning each HandleType ordinal into a case number from 0 to 3 for
 * branching.
 */
package com.velmebex.express.placeorder;

import com.velmebex.core.net.HandleType;

public abstract class HandleTypeSwitchMapA {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        int[] is = new int[HandleType.values().length];
        // Each listed constant gets its own slot, for example INTERCEPT.ordinal() reads 2; any
        // unlisted constant reads 0.
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
