/*
 * Reuses the parent fragment with its own layout and limits the calendar to the span from
 * getDateBefore(-29) to getDateBefore(0), scrolled to the end date. Both the title bar and the
 * next button switch the host activity back to fragment 0, and next first hands mStart and mEnd to
 * mBlock.
 */
package com.velmebex.common.receipt

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.velmebex.common.invoice.InvoiceDataFragment
import com.velmebex.express.R
import com.velmebex.express.operation.getDateBefore
import com.velmebex.widget.titlebar.TitleBar
import com.haibin.calendarview.CalendarView

class ElectronicDataFragment : InvoiceDataFragment() {

    override fun getLayoutRes() = R.layout.fragment_receipt_data

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val yesterday = getDateBefore(-29)!!
        val today = getDateBefore(0)!!
        this.view!!.apply {
            val calendarView = findViewById<CalendarView>(R.id.calendar_view)!!
            // Slicing assumes each date string begins with eight yyyyMMdd digits; a shorter string
            // throws StringIndexOutOfBoundsException.
            val syear = yesterday.substring(0, 4).toInt()//获取开始时间的年
            val smonth = yesterday.substring(4, 6).toInt()//获取开始时间的月
            val sdate = yesterday.substring(6, 8).toInt()//获取开始时间的日期
            val lyear = today.substring(0, 4).toInt()//获取最晚时间的年份
            val lmonth = today.substring(4, 6).toInt()//获取最晚时间的月份
            val ldate = today.substring(6, 8).toInt()//获取最晚时间的号数
            calendarView.setRange(syear, smonth, sdate, lyear, lmonth, ldate)//设置可选择的时间区间范围
            calendarView.scrollToCalendar(lyear, lmonth, ldate)//跳转到当前时间
        }

        // The cast requires the host to be ElectronicReceiptActivity; any other host throws
        // ClassCastException on tap.
        this.view!!.findViewById<TitleBar>(R.id.titleBar).setOnClickListener {
            (_mActivity as ElectronicReceiptActivity).showFragment(0)
        }
        this.view!!.findViewById<Button>(R.id.next).setOnClickListener {
            // Throws NullPointerException if mStart or mEnd is still null when next is tapped.
            mBlock.invoke(mStart!!, mEnd!!)
            (_mActivity as ElectronicReceiptActivity).showFragment(0)
        }
    }

    /**
     * The empty body makes goneView do nothing in this fragment.
     */
    override fun goneView() {
    }
}
