/*
 * Builds, once at class load, a lookup from a HandleType ordinal to a small case number.
 */
package com.velmebex.express.biz.speed;

import com.velmebex.core.net.HandleType;

public abstract class SpeedHandleTypeSwitchMap3 {

    // Maps HandleType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // There is one slot per enum constant, and slots for constants not listed here keep the
        // value 0.
        int[] mapping = new int[HandleType.values().length];
        mapping[HandleType.RETRY.ordinal()] = 1;
        mapping[HandleType.INTERCEPT.ordinal()] = 2;
        mapping[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = mapping;
    }
}
