/*
 * Holds a lookup table from each HandleType ordinal to a case number between 1 and 3.
 */
package com.velmebex.express.flp.repository;

import com.velmebex.core.net.HandleType;

/**
 * Maps {@link HandleType} ordinals to switch case indexes.
 */
public abstract class FlpRepositoryHandleTypeMapC {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Sized by the constant count, so indexing never overflows; constants missing below map to
        // 0.
        int[] switchMap = new int[HandleType.values().length];
        switchMap[HandleType.RETRY.ordinal()] = 1;
        switchMap[HandleType.INTERCEPT.ordinal()] = 2;
        switchMap[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = switchMap;
    }
}
