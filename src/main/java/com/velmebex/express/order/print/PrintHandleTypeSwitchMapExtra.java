package com.velmebex.express.order.print;

import com.velmebex.core.net.HandleType;

// Maps HandleType constants to the case numbers used by switch statements.
public abstract class PrintHandleTypeSwitchMapExtra {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Indexed by ordinal; any HandleType other than these three stays 0 and so matches no
        // case.
        int[] iArr = new int[HandleType.values().length];
        iArr[HandleType.RETRY.ordinal()] = 1;
        iArr[HandleType.INTERCEPT.ordinal()] = 2;
        iArr[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = iArr;
    }
}
