/*
 * Maps each HandleType ordinal to a switch case number: RETRY to 1, INTERCEPT to 2 and NORMAL to
 * 3. Any other constant stays 0, and the array has one slot per constant.
 */
package com.velmebex.problem.shipment.impl;

import com.velmebex.core.net.HandleType;

public abstract class HandleTypeSwitchMap1 {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        int[] is = new int[HandleType.values().length];
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
