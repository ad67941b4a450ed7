/*
 * Builds a HandleType-ordinal-to-case table once, when the class loads.
 */
package com.velmebex.express.operation;

import com.velmebex.core.net.HandleType;

/**
 * Case indices for switches over {@link HandleType}.
 */
public abstract class OperationHandleTypeMapB {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Example: RETRY maps to 1, INTERCEPT to 2, NORMAL to 3; any other constant stays 0.
        int[] is = new int[HandleType.values().length];
        is[HandleType.RETRY.ordinal()] = 1;
        is[HandleType.INTERCEPT.ordinal()] = 2;
        is[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = is;
    }
}
