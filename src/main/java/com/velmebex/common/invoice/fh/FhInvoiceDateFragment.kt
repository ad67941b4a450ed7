/*
 * This is the date range picker page. The calendar is bounded by two dates from getDateBefore and
 * opens on the later one, and each month change updates the heading. Every range selection stores
 * start and end as padded year-month-day strings. Confirm hands both strings to mBlock and returns
 * to the list page, while the title bar returns without submitting. Only the month change and
 * range select callbacks act; the other calendar callbacks are empty.
 */
package com.velmebex.common.invoice.fh

import com.haibin.calendarview.CalendarView
import android.os.Bundle
import android.view.View

import com.velmebex.express.R
import com.haibin.calendarview.Calendar
import databinding.CalendarDialogBinding
import com.velmebex.express.operation.getDateBefore
import com.velmebex.core.fragment.BaseFragment

open class FhInvoiceDateFragment : BaseFragment(), CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarInterceptListener,
    CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarRangeSelectListener {

    companion object {
        /**
         * The host must be FhInvoiceActivity; any other host throws ClassCastException.
         */
        fun switchToInvoiceList(fragment: FhInvoiceDateFragment) {
            (fragment._mActivity as FhInvoiceActivity).showFragmentAt(0)
        }

        /**
         * A range selection must have set both dates first, or the !! throws. mBlock must also
         * already be assigned by the activity.
         */
        fun submitDateRange(fragment: FhInvoiceDateFragment) {
            fragment.mBlock(fragment.startDate!!, fragment.endDate!!)
            (fragment._mActivity as FhInvoiceActivity).showFragmentAt(0)
        }

        /**
         * Months and days below 10 get a leading zero, so month 3 and day 17 give "<year>-03-17".
         * A null calendar throws at the !!.
         */
        fun format(calendar: Calendar?): String {
            val year = calendar!!.year
            val month = if (calendar.month < 10) "0" + calendar.month else calendar.month
            val day = calendar.day.let { if (it < 10) "0$it" else it }
            return "$year-$month-$day"
        }
    }

    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Receives start and end on confirm. It is lateinit, so it must be set before submitDateRange
     * runs.
     */
    lateinit var mBlock: (String, String) -> Unit

    lateinit var binding: CalendarDialogBinding

    /**
     * The month is shown unpadded, so month 3 reads "<year>-3", unlike format's padded output.
     */
    override fun onMonthChange(year: kotlin.Int, month: kotlin.Int) {
        binding.rangeView.text = "$year-$month"
    }

    override fun onYearChange(year: kotlin.Int) {
    }

    override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {
    }

    override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: kotlin.Int) {
    }

    override fun onCalendarMultiSelect(calendar: Calendar?, curSize: kotlin.Int, maxSize: kotlin.Int) {
    }

    override fun onCalendarIntercept(calendar: Calendar?): kotlin.Boolean {
        return false
    }

    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: kotlin.Boolean) {
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: kotlin.Boolean) {
    }

    /**
     * The first tap sets both dates to the same day, so a one-day range can be confirmed. The
     * closing tap replaces only endDate. After any call both dates are non-null, which enables
     * confirm.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: kotlin.Boolean) {
        if (isEnd) {
            endDate = format(calendar)
        } else {
            startDate = format(calendar)
            endDate = format(calendar)
        }
        binding.confirmButton.isEnabled = endDate != null && startDate != null
    }

    override fun getLayoutView(): View {
        // binding is lateinit and set only here, so listeners and callbacks that touch it must not
        // run before the view is created.
        binding = CalendarDialogBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        binding.previousButton.setOnClickListener(FhCalendarClickListener(this, 0))
        binding.nextButton.setOnClickListener(FhCalendarClickListener(this, 1))
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.calendarView.setOnCalendarRangeSelectListener(this)
        binding.calendarView.setOnCalendarMultiSelectListener(this)
        binding.titleBar.setOnClickListener(FhCalendarClickListener(this,2))
        binding.confirmButton.setOnClickListener(FhCalendarClickListener(this, 3))

        // Both strings are read as yyyyMMdd, with characters 0-4 the year, 4-6 the month and 6-8
        // the day. A shorter or non-numeric string throws.
        val start = getDateBefore(-89)
        val end = getDateBefore(-1)
        binding.calendarView.setRange(
            start.substring(0, 4).toInt(), start.substring(4, 6).toInt(), start.substring(6, 8).toInt(),
            end.substring(0, 4).toInt(), end.substring(4, 6).toInt(), end.substring(6, 8).toInt()
        )
        binding.calendarView.scrollToCalendar(
            end.substring(0, 4).toInt(), end.substring(4, 6).toInt(), end.substring(6, 8).toInt()
        )
        // The calendar calls onMonthChange only when the month changes: head the month it opens on.
        onMonthChange(end.substring(0, 4).toInt(), end.substring(4, 6).toInt())

        binding.tipView.text = getString(R.string.you_can_make_out_invoices_after_sending_for_3_day)
        binding.hintView.visibility = View.GONE
    }
}
