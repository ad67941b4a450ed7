/*
 * Date-picker callback for FirstStepFragment that routes the chosen date by caseIndex. Index 0
 * sends it to the expiry-date handler, and any other index sends it to the birthday handler.
 */
package com.velmebex.creditpay.authentication;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public final class FirstStepDateListener implements OnTimeSelectListener {
    public final int caseIndex;
    public final FirstStepFragment fragment;

    public FirstStepDateListener(FirstStepFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date selectedDate, View v) {
        // Any value other than 0, including negatives, falls to the birthday branch.
        switch (caseIndex)  {
            case 0: {
                FirstStepExpiryDateClickListener.Companion.onDatePicked(fragment, selectedDate);
                return;
            }
            default: {
                FirstStepBirthdayClickListener.Companion.onDatePicked(fragment, selectedDate);
                return;
            }
        }
    }
}
