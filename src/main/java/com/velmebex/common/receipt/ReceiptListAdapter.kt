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
import com.velmebex.enterpriseuser.fill.CourierFillFragment
import com.velmebex.express.R
import com.velmebex.express.receipt.data.ReceiptItemData
import com.velmebex.problem.shipment.api.data.ProblematicItem
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.copytext.CopyTextView
import java.text.SimpleDateFormat
import java.util.Date

class ReceiptListAdapter : BaseAdapter {
    /**
     * kind is fixed by the constructor used and picks both the layout and the branch in fillData;
     * host must match it or the casts there throw.
     */
    val kind: Int // 0=electronic receipt, 1=tips, 4=problem shipment (2, the delivery methods, is operation/DeliveryMethodAdapter; 3, the NRP phones, operation/NotReceivePhoneAdapter)
    /**
     * Kind 4 never sets host here; callers assign a status string, which fillData compares with
     * "USER_PENDING".
     */
    var host: Any? = null // owning fragment or dialog; for problem shipments the item status

    /** Tips list / courier fill list case. */
    constructor(host: CourierFillFragment) : super(R.layout.item_tips) {
        kind = 1
        this.host = host
    }

    /** Problem shipment case, layout id passed in. */
    constructor(layoutId: Int) : super(layoutId) {
        kind = 4
    }

    override fun fillData(holder: BaseViewHolder2, position: Int, data: Any?) {
        when (kind) {
            1 -> {
                val tip = data as String
                val updateFragment = host as CourierFillFragment
                // Spans are found in the numbered title, so offsets include the prefix: tip "abc"
                // at position 0 gives "1.abc", and "abc" starts at 2.
                val title = "${position + 1}.$tip"
                val style = SpannableString(title)
                when (position) {
                    // First record, add bold effect.
                    0 -> {
                        val bold1 = updateFragment.resources.getString(R.string.tips_bold1)
                        val bold1Index = title.indexOf(bold1)
                        // indexOf returns -1 when the phrase is absent; skipping then avoids an
                        // out-of-range span.
                        if (bold1Index >= 0) {
                            style.setSpan(
                                StyleSpan(Typeface.BOLD),
                                bold1Index,
                                updateFragment.resources.getString(R.string.tips_bold1).length + bold1Index,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        val bold2 = updateFragment.resources.getString(R.string.tips_bold2)
                        val bold2Index = title.indexOf(bold2)
                        if (bold2Index >= 0) {
                            style.setSpan(
                                StyleSpan(Typeface.BOLD),
                                bold2Index,
                                updateFragment.resources.getString(R.string.tips_bold2).length + bold2Index,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // indexOf and lastIndexOf bold the first and last match; one match bolds the
                    // same range twice, and a middle match of three stays plain.
                    1 -> {
                        if (title.indexOf(updateFragment.resources.getString(R.string.orderRecordHint)) >= 0) {
                            style.setSpan(
                                StyleSpan(Typeface.BOLD),
                                title.indexOf(updateFragment.resources.getString(R.string.orderRecordHint)),
                                title.indexOf(updateFragment.resources.getString(R.string.orderRecordHint)) + updateFragment.resources.getString(R.string.orderRecordHint).length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        if (title.lastIndexOf(updateFragment.resources.getString(R.string.orderRecordHint)) >= 0) {
                            style.setSpan(
                                StyleSpan(Typeface.BOLD),
                                title.lastIndexOf(updateFragment.resources.getString(R.string.orderRecordHint)),
                                title.lastIndexOf(updateFragment.resources.getString(R.string.orderRecordHint)) + updateFragment.resources.getString(R.string.orderRecordHint).length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        if (title.indexOf(updateFragment.resources.getString(R.string.tips_bold4)) >= 0) {
                            style.setSpan(
                                StyleSpan(Typeface.BOLD),
                                title.indexOf(updateFragment.resources.getString(R.string.tips_bold4)),
                                title.indexOf(updateFragment.resources.getString(R.string.tips_bold4)) + updateFragment.resources.getString(R.string.tips_bold4).length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        if (title.indexOf(updateFragment.resources.getString(R.string.evaluate_courier)) >= 0) {
                            style.setSpan(
                                StyleSpan(Typeface.BOLD),
                                title.indexOf(updateFragment.resources.getString(R.string.evaluate_courier)),
                                title.indexOf(updateFragment.resources.getString(R.string.evaluate_courier)) + updateFragment.resources.getString(R.string.evaluate_courier).length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                (holder.findView(R.id.tv_tips) as TextView).text = style
            }
            else -> {
                val item = data as ProblematicItem
                val waybillField = holder.findView(R.id._waybill_num) as CopyTextView
                waybillField.text = "${holder.itemView.context.getString(R.string.parcelNo)} ${item.pno}"
                // Strips the label and its space so only the parcel number is copied; a
                // 9-character label leaves everything from index 10.
                val waybillNumberText = waybillField.text.substring("${holder.itemView.context.getString(R.string.parcelNo)} ".length)
                ViewClickUtils.setCopyText(waybillField, waybillNumberText)
                (holder.findView(R.id._item_status) as TextView).text = if ((host as String?) == "USER_PENDING") {
                    holder.itemView.context.getString(R.string.to_be_processed_)
                } else {
                    holder.itemView.context.getString(R.string.processed)
                }
                (holder.findView(R.id._deal_result) as TextView).text = item.diff_marker_category_text
                // Only pending items show a deadline; other rows hide the view, because it may
                // keep the state of a recycled row.
                if ((host as String?) == "USER_PENDING") {
                    (holder.findView(R.id._end_time) as TextView).visibility = View.VISIBLE
                    // Uses the device default locale and time zone, so the shown time follows the
                    // phone's settings.
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
                    // user_operated_end_at is in seconds; Date needs milliseconds, so
                    // 1_700_000_000 becomes 1_700_000_000_000.
                    val date: String = sdf.format(Date((item.user_operated_end_at * 1000).toLong()))
                    // Throws if the application instance is null; a null context only drops the
                    // prompt and leaves the date alone.
                    val time = "${ExpressApplication.instance!!.context?.getString(R.string.please_process_the_waybill_information_before_12) ?: ""}${date}"
                    val timeSpan = SpannableString(time)
                    // Colours just the trailing date: a 20-character prompt plus the 16-character
                    // date gives a span from 20 to 36.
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
