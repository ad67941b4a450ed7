/*
 * Fills a lookup table once, at class load, from PrintOrderStatus ordinals to case numbers 1 to 4.
 */
package com.velmebex.express.order.batch;

/**
 * Maps {@link BaseBatchPrintFragment.PrintOrderStatus} ordinals to switch case indices.
 */
public abstract class PrintOrderStatusSwitchMap {
    public static final int[] $SwitchMap$com$velmebex$express$order$batch$BaseBatchPrintFragment$PrintOrderStatus;

    static {
        // Sized from the current enum, so an unlisted constant keeps 0, and each try skips a
        // constant that no longer exists instead of failing class initialization; INIT's ordinal
        // maps to 1 and DONE's to 3 whatever their declaration order.
        int[] cases = new int[BaseBatchPrintFragment.PrintOrderStatus.values().length];
        try {
            cases[BaseBatchPrintFragment.PrintOrderStatus.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BaseBatchPrintFragment.PrintOrderStatus.PRINTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BaseBatchPrintFragment.PrintOrderStatus.DONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BaseBatchPrintFragment.PrintOrderStatus.INTERRUPT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velmebex$express$order$batch$BaseBatchPrintFragment$PrintOrderStatus = cases;
    }
}
