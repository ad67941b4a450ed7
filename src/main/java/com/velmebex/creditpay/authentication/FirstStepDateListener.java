package com.velmebex.creditpay.authentication;

import java.util.Date;

/**
 * Routes a picked date to one of two handlers, chosen by caseIndex.
 */
public final class FirstStepDateListener {
    public final int caseIndex;
    public final FirstStepFragment fragment;

    public FirstStepDateListener(FirstStepFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    public final void dispatchDate(Date selectedDate) {
        // Index 0 goes to handler 12. Every other value, negative ones included, goes to handler
        // 13.
        switch (caseIndex)  {
            case 0: {
                FirstStepFragment$initListener$12.onDateSelected(fragment, selectedDate);
                return;
            }
            default: {
                FirstStepFragment$initListener$13.onDateSelected(fragment, selectedDate);
                return;
            }
        }
    }
}
