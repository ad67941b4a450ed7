/*
 * Dispatches each click by its action code: 0 and 1 call the calendar view's c and d, 2 returns
 * home, and any other code confirms the range.
 */
package com.velmebex.common.invoice

import android.view.View

class CalendarDialogClickListener(
    private val fragment: DateRangePickerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) = when (action) {
        0 -> fragment.binding.calendarView.c()
        1 -> fragment.binding.calendarView.d()
        2 -> fragment.goBackToHome()
        else -> fragment.confirmRange()
    }
}
