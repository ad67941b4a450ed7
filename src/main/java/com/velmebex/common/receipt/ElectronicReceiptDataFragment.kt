/*
 * A date-range picker that keeps the chosen start and end dates and reports them through
 * DateRangePickerFragment's selectedCallback. getLayoutView inflates the layout, checks that each
 * required view exists and builds binding2. onViewPrepared then uses binding2 to wire the
 * listeners and limit the calendar. Calendar range callbacks fill startDate and endDate and enable
 * the next button once both are set. confirmRangeAndBack hands the pair to the callback, and both
 * exit methods switch the host activity back to fragment 0.
 */
package com.velmebex.common.receipt

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.DateOffsetUtils
import app.imaging.ViewFinder
import databinding.FruitMaterialBinding
import com.velmebex.common.invoice.DateRangePickerFragment
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView

/**
 * 选择日期的页面
 */
class ElectronicReceiptDataFragment : DateRangePickerFragment() {

    /**
     * Assigned only in getLayoutView, so onMonthChange, onCalendarRangeSelect and onViewPrepared
     * throw UninitializedPropertyAccessException if they run before the layout is built.
     */
    lateinit var binding2: FruitMaterialBinding
    /**
     * The month is written without zero padding, so the label for March ends in "-3", not "-03".
     */
    override fun onMonthChange(year: Int, month: Int) {
        (binding2.curMonth as TextView).text = "$year-$month"
    }

    /**
     * A call with isClick false sets both bounds to the same day, giving a one-day range. A later
     * call with isClick true moves only the end. The next button is re-evaluated after either
     * case.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isClick: Boolean) {
        if (isClick) {
            this.endDate = DateRangePickerFragment.formatDate(calendar)
        } else {
            this.startDate = DateRangePickerFragment.formatDate(calendar)
            this.endDate = DateRangePickerFragment.formatDate(calendar)
        }
        (binding2.next as Button).isEnabled = this.endDate != null && this.startDate != null
    }

    /**
     * The views are checked in a fixed order, and id always holds the view currently being
     * checked. When any lookup returns null, control falls through to the throw with id naming the
     * first missing view. calendarLayout and title_tips are only checked for presence and are not
     * stored in the binding.
     */
    override fun getLayoutView(): android.view.View {
        val view = layoutInflater.inflate(R.layout.fragment_receipt_data, null, false)
        // 逐个查找必需的控件，缺失时用 id 记录缺失的控件
        var id = R.id.calendarLayout
        if (ViewFinder.findChildViewById(R.id.calendarLayout, view) as CalendarLayout? != null) {
            id = R.id.calendar_view
            val calendarView = ViewFinder.findChildViewById(R.id.calendar_view, view) as CalendarView?
            if (calendarView != null) {
                id = R.id.cur_month
                val curMonth = ViewFinder.findChildViewById(R.id.cur_month, view) as TextView?
                if (curMonth != null) {
                    id = R.id.left_month
                    val leftMonth = ViewFinder.findChildViewById(R.id.left_month, view) as ImageView?
                    if (leftMonth != null) {
                        id = R.id.next
                        val next = ViewFinder.findChildViewById(R.id.next, view) as Button?
                        if (next != null) {
                            id = R.id.right_month
                            val rightMonth = ViewFinder.findChildViewById(R.id.right_month, view) as ImageView?
                            if (rightMonth != null) {
                                id = R.id.titleBar
                                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                                if (titleBar != null) {
                                    id = R.id.title_tips
                                    if (ViewFinder.findChildViewById(R.id.title_tips, view) as TextView? != null) {
                                        binding2 = FruitMaterialBinding(
                                            view as ConstraintLayout,
                                            calendarView,
                                            curMonth,
                                            leftMonth,
                                            next,
                                            rightMonth,
                                            titleBar,
                                            6
                                        )
                                        return binding2.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, so the message names the
        // first view that could not be found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Relies on binding2 already being set by getLayoutView. The four click listeners share one
     * ReceiptClickListener class and differ only by their mode number (0 to 3).
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        (binding2.rightMonth as ImageView).setOnClickListener(ReceiptClickListener(this,0))
        (binding2.leftMonth as ImageView).setOnClickListener(ReceiptClickListener(this,1))
        (binding2.calendarView as CalendarView).setOnMonthChangeListener(this)
        (binding2.calendarView as CalendarView).setOnYearChangeListener(this)
        (binding2.calendarView as CalendarView).setOnCalendarRangeSelectListener(this)
        (binding2.calendarView as CalendarView).setOnCalendarMultiSelectListener(this)
        // Each formatted string is read by position: characters 0 to 4 as the year, 4 to 6 as the
        // month and 6 to 8 as the day. Both strings therefore need at least eight digits in that
        // order, or substring or toInt throws. The calendar is limited to the span between offsets
        // -29 and 0 and scrolled to the end bound.
        val startDate = DateOffsetUtils.formatDateOffset(-29)
        val endDate = DateOffsetUtils.formatDateOffset(0)
        (binding2.calendarView as CalendarView).setRange(
            startDate.substring(0,4).toInt(),
            startDate.substring(4,6).toInt(),
            startDate.substring(6,8).toInt(),
            endDate.substring(0,4).toInt(),
            endDate.substring(4,6).toInt(),
            endDate.substring(6,8).toInt(),
        )
        (binding2.calendarView as CalendarView).scrollToCalendar(
            endDate.substring(0,4).toInt(),
            endDate.substring(4,6).toInt(),
            endDate.substring(6,8).toInt(),
        )
        (binding2.titleBar as TitleBar).setOnClickListener(ReceiptClickListener(this,2))
        (binding2.next as Button).setOnClickListener(ReceiptClickListener(this,3))
    }

    /**
     * The !! operators throw if either date is unset. The next button is enabled only when both
     * are non-null, which is what makes this call succeed from that button.
     */
    fun confirmRangeAndBack() {
        this.selectedCallback.invoke(this.startDate!!, this.endDate!!)
        (this._mActivity as ElectronicReceiptActivity).showFragment(0)
    }

    /**
     * Leaves without calling selectedCallback, so the caller receives no dates.
     */
    fun backToFirstTab() {
        (this._mActivity as ElectronicReceiptActivity).showFragment(0)
    }




}
