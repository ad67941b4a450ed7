/*
 * Dispatches a click on the date page by clickType: 0 pages the calendar back, 1 pages forward, 2
 * returns to the invoice list, and any other value submits the chosen range.
 */
package com.velmebex.common.invoice.fh

import android.view.View

class FhCalendarClickListener constructor(
    private val fragment: FhInvoiceDateFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                fragment.binding.calendarView.scrollToPre()
            }

            1 -> {
                fragment.binding.calendarView.scrollToNext()
            }
            2 -> {
                FhInvoiceDateFragment.switchToInvoiceList(fragment)
            }
            else -> {
                FhInvoiceDateFragment.submitDateRange(fragment)
            }
        }
    }
}
