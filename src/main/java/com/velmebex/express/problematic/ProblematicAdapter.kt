/*
 * Binds each ProblematicItem row: the parcel number with a copy action, a status label, the
 * problem category and, on the pending page only, a deadline message whose trailing time is
 * colored red. mPageTypes selects the page. It starts empty, so rows show the processed state
 * until it equals "USER_PENDING".
 */
package com.velmebex.express.problematic

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder
import com.velmebex.common.adapter.getSting
import com.velmebex.express.R
import com.velmebex.problem.shipment.api.data.ProblematicItem
import com.velmebex.utils.setDefCopyAfter
import com.velmebex.widget.copytext.CopyTextView

import java.text.SimpleDateFormat
import java.util.Date

class ProblematicAdapter : BaseAdapter<ProblematicItem>(R.layout.item_problematic) {
    var mPageTypes: String = ""

    override fun fillData(holder: BaseViewHolder, position: Int, data: ProblematicItem) {
        (holder.findView<CopyTextView>(R.id._waybill_num)).apply {
            text = "${holder.itemView.context.getString(R.string.parcelNo)} ${data.pno}"
            // The copy text is whatever follows the "label + space" prefix, which is the pno value
            // alone, so copying leaves the label out.
            this.setDefCopyAfter("${holder.itemView.context.getString(R.string.parcelNo)} ".let {
                text.substring(it.length)
            })

        }
        holder.findView<TextView>(R.id._item_status).text = if (mPageTypes == "USER_PENDING") {
            holder.itemView.context.getString(R.string.to_be_processed_)
        } else {
            holder.itemView.context.getString(R.string.processed)
        }

        holder.findView<TextView>(R.id.problem_type).text = data.diff_marker_category_text

        if (mPageTypes == "USER_PENDING") {
            holder.findView<TextView>(R.id.limit_time).visibility = View.VISIBLE
            // UNIX时间戳 * 1000
            //待处理截止时间
            val todayTime = SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(data.user_operated_end_at * 1000L));
            val spannableString = SpannableString(getSting(R.string.please_process_the_waybill_information_before_12) + todayTime)
            //时间段设置颜色
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FB2020"))
            // The span covers only the appended time. With a 16-character time, it runs from
            // length - 16 to length.
            spannableString.setSpan(foregroundColorSpan, spannableString.length - todayTime.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.findView<TextView>(R.id.limit_time).text = spannableString
        } else {
            // Both branches set visibility explicitly, so the deadline line never depends on the
            // view's earlier visibility.
            holder.findView<TextView>(R.id.limit_time).visibility = View.GONE
        }

    }
}
