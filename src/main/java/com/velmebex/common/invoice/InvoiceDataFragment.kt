/*
 * Lets the user pick a date range on a calendar limited to recent past days, then passes the start
 * and end to a callback as zero-padded year-month-day strings. onViewPrepared wires the arrow
 * buttons, calendar listeners, title bar and next button, then sets the calendar's bounds and
 * scrolls it into place. Range clicks fill mStart and mEnd and enable next. Pressing next calls
 * mBlock and returns the hosting InvoiceActivity to fragment 0, so setDataClick must run before
 * that press.
 */
package com.velmebex.common.invoice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.R
import com.velmebex.express.operation.getDateBefore
import com.haibin.calendarview.Calendar

open class InvoiceDataFragment :ExpressFragment(), com.haibin.calendarview.CalendarView.OnCalendarMultiSelectListener , com.haibin.calendarview.CalendarView.OnCalendarInterceptListener, com.haibin.calendarview.CalendarView.OnYearChangeListener,
    com.haibin.calendarview.CalendarView.OnMonthChangeListener, com.haibin.calendarview.CalendarView.OnCalendarRangeSelectListener{
    /**
     * Receives (start, end); it is lateinit, so calling it before setDataClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBlock: (String,String) -> Unit

    // The views of fragment_invoice_data, looked up in the fragment's view
    private val _next: View get() = requireView().findViewById(R.id.next)
    /**
     * Each getter calls findViewById on every access and goes through requireView, so these are
     * usable only while the fragment has a view.
     */
    private val _cur_month: TextView get() = requireView().findViewById(R.id.cur_month)
    private val _right_month: View get() = requireView().findViewById(R.id.right_month)
    private val _left_month: View get() = requireView().findViewById(R.id.left_month)
    private val _calendar_view: CalendarView get() = requireView().findViewById(R.id.calendar_view)
    private val _tips4: View get() = requireView().findViewById(R.id.tips4)
    private val titleBar: View get() = requireView().findViewById(R.id.titleBar)

    /**
     * Selected bounds in setString's format; both stay null until the first range click.
     */
    var  mStart:String? = null
    var mEnd:String? = null
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {

       // A first click (isEnd false) sets both bounds to the same day, so a one-day range already
       // enables next; a click with isEnd true replaces only mEnd.
       if (isEnd){
           mEnd = setString(calendar!!)
       }else{
           mStart =  setString(calendar!!)
           mEnd =  setString(calendar!!)

       }
        _next.isEnabled =mEnd != null && mStart != null

    }

    override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {

    }

    override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {

    }

    override fun onCalendarMultiSelect(calendar: Calendar?, curSize: Int, maxSize: Int) {

    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

    }

    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        return true
    }

    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
    }

    override fun onYearChange(year: Int) {
    }

    override fun onMonthChange(year: Int, month: Int) {
        // The month is shown unpadded, so month 3 appears as "-3", unlike the "-03" that setString
        // builds.
        _cur_month.text ="$year-$month"
    }


    /**
     * Pads month and day below 10 with a leading zero, e.g. month 3, day 7 gives "-03-07"; the
     * result is never null despite the nullable return type.
     */
    private fun setString(calender: Calendar):String?{
        val y = calender.year
        val m = calender.month
        val d = calender.day

        val string = StringBuilder().append(y)
            .append("-")
            .append(if (m<10)"0$m" else m )
            .append("-")
            .append(if (d<10) "0$d" else d)
        return string.toString()
    }


    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        goneView()
        _right_month.setOnClickListener { _calendar_view.scrollToNext() }
        _left_month.setOnClickListener { _calendar_view.scrollToPre() }
        _calendar_view.setOnMonthChangeListener(this@InvoiceDataFragment)
        _calendar_view.setOnYearChangeListener(this@InvoiceDataFragment)
        _calendar_view.setOnCalendarRangeSelectListener(this@InvoiceDataFragment)
        _calendar_view.setOnCalendarMultiSelectListener(this@InvoiceDataFragment)
        titleBar.setOnClickListener {
            (_mActivity as InvoiceActivity).showFragmentAt(0)
        }

        _next.setOnClickListener{
            // mStart and mEnd must both be set by a range click by now, otherwise the !! throws a
            // NullPointerException.
            mBlock(mStart!!,mEnd!!)
            (_mActivity as InvoiceActivity).showFragmentAt(0)
        }

        // Dates come as yyyyMMdd; selectable range runs from 89 days ago to yesterday
        val endDate = getDateBefore(-89)
        val startDate = getDateBefore(-1)

        // Arguments are minimum year, month, day, then maximum year, month, day, sliced from
        // character positions 0–4, 4–6 and 6–8.
        _calendar_view.setRange(
            endDate!!.substring(0, 4).toInt(),
            endDate.substring(4, 6).toInt(),
            endDate.substring(6, 8).toInt(),
            startDate!!.substring(0, 4).toInt(),
            startDate.substring(4, 6).toInt(),
            startDate.substring(6, 8).toInt()
        )

        // Opens the calendar on the month of the latest selectable day.
        _calendar_view.scrollToCalendar(
            startDate.substring(0, 4).toInt(),
            startDate.substring(4, 6).toInt(),
            startDate.substring(6, 8).toInt()
        )
        // The calendar calls onMonthChange only when the month changes: head the month it opens on.
        onMonthChange(startDate.substring(0, 4).toInt(), startDate.substring(4, 6).toInt())

    }

    fun setDataClick( block:(String,String) -> Unit){
        mBlock = block

    }

    /**
     * Open, so subclasses can change which hint views get hidden.
     */
    open fun goneView(){
         if ("TH" == "PH"){
             _tips4.visibility = View.GONE
         }
    }
    override fun getLayoutRes(): Int = R.layout.fragment_invoice_data
}
