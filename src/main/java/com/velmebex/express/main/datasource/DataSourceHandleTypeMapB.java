/*
 * Builds a HandleType-ordinal-to-case table once, at class load.
 */
package com.velmebex.express.main.datasource;

import com.velmebex.core.net.HandleType;

/**
 * Case indices for switches over {@link HandleType}.
 */
public abstract class DataSourceHandleTypeMapB {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Slots for constants not set below stay 0, so a switch sends them to its default branch.
        int[] is = new int[HandleType.values().length];
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
