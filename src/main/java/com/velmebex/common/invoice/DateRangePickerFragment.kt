/*
 * Shows a calendar where the user picks a date range bounded by the offsets -89 and -1 from
 * DateOffsetUtils, then hands the chosen start and end to a callback. getLayoutView must run
 * before onViewPrepared, because binding is created there and all listeners and the range are set
 * afterwards. Calendar range events fill startDate and endDate as year-month-day strings.
 * confirmRange passes them to mBlock and returns InvoiceActivity to fragment 0.
 */
package com.velmebex.common.invoice

import com.haibin.calendarview.CalendarView
import android.os.Bundle
import android.view.View
import calendarbinding.CalendarDialogBinding
import app.dispatch.DateOffsetUtils

open class DateRangePickerFragment : com.velmebex.core.fragment.BaseFragment(), CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarInterceptListener,
    CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarRangeSelectListener {
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * The host must assign this before confirmRange runs, because reading an unset lateinit
     * property throws.
     */
    lateinit var mBlock: (String, String) -> Unit
    lateinit var binding: CalendarDialogBinding

    override fun getLayoutView(): View {
        binding = CalendarDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) = binding.run {
        prevButton.setOnClickListener(CalendarDialogClickListener(this@DateRangePickerFragment, 0))
        nextButton.setOnClickListener(CalendarDialogClickListener(this@DateRangePickerFragment, 1))
        calendarView.setOnMonthChangeListener(this@DateRangePickerFragment)
        calendarView.setOnYearChangeListener(this@DateRangePickerFragment)
        calendarView.setOnCalendarRangeSelectListener(this@DateRangePickerFragment)
        calendarView.setOnCalendarMultiSelectListener(this@DateRangePickerFragment)
        titleBar.setOnClickListener(CalendarDialogClickListener(this@DateRangePickerFragment, 2))
        confirmButton.setOnClickListener(CalendarDialogClickListener(this@DateRangePickerFragment, 3))

        // The offset dates are split into their year, month and day digits
        val minDateStr = DateOffsetUtils.getOffsetText(-89)
        val maxDateStr = DateOffsetUtils.getOffsetText(-1)
        // toInt drops leading zeros in the month and day, so "05" becomes 5. A string shorter than
        // eight characters, or one with non-digit characters in these positions, throws.
        calendarView.setRange(
            minDateStr.substring(0, 4).toInt(),
            minDateStr.substring(4, 6).toInt(),
            minDateStr.substring(6, 8).toInt(),
            maxDateStr.substring(0, 4).toInt(),
            maxDateStr.substring(4, 6).toInt(),
            maxDateStr.substring(6, 8).toInt()
        )
        // Opens the calendar on the latest selectable day rather than the earliest.
        calendarView.scrollToCalendar(
            maxDateStr.substring(0, 4).toInt(),
            maxDateStr.substring(4, 6).toInt(),
            maxDateStr.substring(6, 8).toInt()
        )
    }

    /**
     * Throws if onCalendarRangeSelect has not yet stored a start and an end.
     */
    fun confirmRange() {
        mBlock(startDate!!, endDate!!)
        (_mActivity as InvoiceActivity).showFragmentAt(0)
    }

    /**
     * Unlike confirmRange, this returns to fragment 0 without calling mBlock, so no range is
     * reported.
     */
    fun goBackToHome() {
        (_mActivity as InvoiceActivity).showFragmentAt(0)
    }

    /**
     * Pads month and day to two digits, so month 3 and day 7 give -03-07 while month 11 stays 11.
     * The year is written as it is.
     */
    private fun formatDate(calendar: com.haibin.calendarview.Calendar) =
        "${calendar.year}-${if (calendar.month < 10) {
            "0${calendar.month}"
        } else {
            calendar.month
        }}-${if (calendar.day < 10) {
            "0${calendar.day}"
        } else {
            calendar.day
        }}"

    /**
     * The month is not padded here, so March appears as year-3, which differs from formatDate's
     * output.
     */
    override fun onMonthChange(year: Int, month: Int) =
        binding.titleText.setText("$year-$month")

    /**
     * When isClick is false, both ends are set to the same day and a new range starts. When it is
     * true, only the end moves and the earlier start is kept.
     */
    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        if (isClick) {
            endDate = formatDate(calendar)
        } else {
            startDate = formatDate(calendar)
            endDate = formatDate(calendar)
        }

        // Both fields are non-null after any call, so the button is enabled from the first
        // selection on. Before that, it keeps the state the layout gives it.
        binding.confirmButton.isEnabled = endDate != null && startDate != null
    }

    /**
     * This and the following overrides are required by the listener interfaces and do nothing.
     */
    override fun onYearChange(year: Int) = Unit

    override fun onCalendarMultiSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) = Unit

    override fun onMultiSelectOutOfSize(calendar: com.haibin.calendarview.Calendar, maxSize: Int) = Unit

    override fun onCalendarMultiSelect(calendar: com.haibin.calendarview.Calendar, curSize: Int, maxSize: Int) = Unit

    /**
     * Returning false intercepts no day, so this fragment blocks no date from selection.
     */
    override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar) = false

    override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) = Unit

    override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) = Unit

    override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar, isOutOfMinRange: Boolean) = Unit
}
