/*
 * Maps the ordinal of each BiologyKeyStoreHelper.SignKeyStatus constant to a fixed case number,
 * from MISSING 1 to AVAILABLE 4, so that a switch can use constant int labels; unmapped slots stay
 * 0. Each assignment has its own try, so a constant that is absent at runtime leaves its slot at 0
 * instead of failing class initialization.
 */
package com.velmebex.common.biology;

public abstract class SignKeyStatusSwitchMap {
    public static final int[] $SwitchMap$com$velmebex$common$biology$BiologyKeyStoreHelper$SignKeyStatus;

    static {
        int[] map = new int[BiologyKeyStoreHelper.SignKeyStatus.values().length];
        try {
            map[BiologyKeyStoreHelper.SignKeyStatus.MISSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BiologyKeyStoreHelper.SignKeyStatus.PERMANENTLY_INVALIDATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BiologyKeyStoreHelper.SignKeyStatus.TEMPORARILY_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BiologyKeyStoreHelper.SignKeyStatus.AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmebex$common$biology$BiologyKeyStoreHelper$SignKeyStatus = map;
    }
}
