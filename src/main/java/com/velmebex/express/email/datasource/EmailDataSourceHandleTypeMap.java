/*
 * Fills a table that turns a HandleType ordinal into a case number from 1 to 3.
 */
package com.velmebex.express.email.datasource;

import com.velmebex.core.net.HandleType;

/**
 * Maps {@link HandleType} ordinals to switch case indexes.
 */
public abstract class EmailDataSourceHandleTypeMap {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Sized by values(), so any ordinal indexes safely; constants not set below stay 0.
        int[] switchMap = new int[HandleType.values().length];
        switchMap[HandleType.RETRY.ordinal()] = 1;
        switchMap[HandleType.INTERCEPT.ordinal()] = 2;
        switchMap[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = switchMap;
    }
}
