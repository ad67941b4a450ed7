/*
 * Builds, at class load, an int table indexed by HandleType ordinal: RETRY reads 1, INTERCEPT 2,
 * NORMAL 3, and any other constant 0.
 */
package com.velmebex.express.placeorder;

import com.velmebex.core.net.HandleType;

// Lookup table from HandleType ordinals to switch case labels.
public abstract class PlaceOrderHandleTypeMap8 {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Sized by values().length so every ordinal is in range.
        int[] mapping = new int[HandleType.values().length];
        mapping[HandleType.RETRY.ordinal()] = 1;
        mapping[HandleType.INTERCEPT.ordinal()] = 2;
        mapping[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = mapping;
    }
}
