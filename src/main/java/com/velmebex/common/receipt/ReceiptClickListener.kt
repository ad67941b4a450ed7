/*
 * Maps an action code to a call on the owning fragment: 0 and 1 call calendarView methods, 2
 * returns to the first tab, and any other value confirms the range.
 */
package com.velmebex.common.receipt

import android.view.View

class ReceiptClickListener(val owner: ElectronicReceiptDataFragment, val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> owner.binding2.calendarView.c()
            1 -> owner.binding2.calendarView.d()
            2 -> owner.backToFirstTab()
            else -> owner.confirmRangeAndBack()
        }
    }
}
