/*
 * Binds one problem-shipment row: the prefixed waybill number with only the number registered as
 * its copy text, a pending or processed label, the result text and, for pending items, a deadline
 * whose date is drawn in red. host must hold the status string before rows are bound.
 */
package com.velmebex.common.receipt

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.receipt.data.ReceiptItemData
import com.velmebex.problem.shipment.api.data.ProblematicItem
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.copytext.CopyTextView
import java.text.SimpleDateFormat
import java.util.Date

class ReceiptListAdapter : BaseAdapter {
    val kind: Int // 0=electronic receipt, 4=problem shipment (2, the delivery methods, is operation/DeliveryMethodAdapter; 1, the tips, enterpriseuser.fill.CourierTipsAdapter; 3, the NRP phones, operation/NotReceivePhoneAdapter)
    var host: Any? = null // owning fragment or dialog; for problem shipments the item status

    /** Problem shipment case, layout id passed in. */
    constructor(layoutId: Int) : super(layoutId) {
        kind = 4
    }

    override fun fillData(viewHolder: BaseViewHolder2?, position: Int, data: Any?) {
        // The holder must not be null; the assertion throws otherwise.
        val holder = viewHolder!!
        when (kind) {
            else -> {
                // Each data item must be a ProblematicItem, or the cast throws.
                val item = data as ProblematicItem
                val waybillField = holder.findView(R.id._waybill_num) as CopyTextView
                waybillField.text = "${holder.itemView.context.getString(R.string.parcelNo)} ${item.pno}"
                // Drops the label and its space so only the number is copied; with label "Parcel
                // No" and pno "X1", the text "Parcel No X1" is cut from index 10 to give "X1".
                val waybillNumberText = waybillField.text.substring("${holder.itemView.context.getString(R.string.parcelNo)} ".length)
                ViewClickUtils.setCopyText(waybillField, waybillNumberText)
                (holder.findView(R.id._item_status) as TextView).text = if ((host as String?) == "USER_PENDING") {
                    holder.itemView.context.getString(R.string.to_be_processed_)
                } else {
                    holder.itemView.context.getString(R.string.processed)
                }
                (holder.findView(R.id._deal_result) as TextView).text = item.diff_marker_category_text
                // Both branches set visibility, so a recycled row that was hidden for a processed
                // item shows the line again, and the other way round.
                if ((host as String?) == "USER_PENDING") {
                    (holder.findView(R.id._end_time) as TextView).visibility = View.VISIBLE
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
                    // user_operated_end_at is read as seconds and scaled to milliseconds; the
                    // formatter uses the device's default time zone and locale.
                    val date: String = sdf.format(Date((item.user_operated_end_at * 1000).toLong()))
                    // If the application context is null the prefix is empty and only the date
                    // shows.
                    val time = "${ExpressApplication.instance!!.applicationContext?.getString(R.string.please_process_the_waybill_information_before_12) ?: ""}${date}"
                    val timeSpan = SpannableString(time)
                    // The span covers only the trailing date: with a 30-character prefix and the
                    // 16-character date, it runs from 30 to 46.
                    timeSpan.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FB2020")),
                        timeSpan.length - date.length,
                        timeSpan.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    (holder.findView(R.id._end_time) as TextView).text = timeSpan
                } else {
                    (holder.findView(R.id._end_time) as TextView).visibility = View.GONE
                }
            }
        }
    }
}
