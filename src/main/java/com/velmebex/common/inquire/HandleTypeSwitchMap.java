package com.velmebex.common.inquire;

import com.velmebex.core.net.HandleType;

// Maps HandleType ordinals to the case indices used by switch statements.
public abstract class HandleTypeSwitchMap {
    public static final int[] $SwitchMap$com$velmebex$core$net$HandleType;

    static {
        // Sized by values().length and indexed by ordinal; constants not listed keep 0 and match
        // no case.
        int[] caseIndices = new int[HandleType.values().length];
        caseIndices[HandleType.RETRY.ordinal()] = 1;
        caseIndices[HandleType.INTERCEPT.ordinal()] = 2;
        caseIndices[HandleType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$velmebex$core$net$HandleType = caseIndices;
    }
}
