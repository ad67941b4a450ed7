/*
 * Binds one SuggestionItem to a feedback row. Its reply_status chooses both the status badge's
 * background drawable and its text colour. The status name, type, content and creation time then
 * fill four text views.
 */
package com.velmebex.express.suggestion.adapter

import android.graphics.Color
import android.widget.TextView

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.suggestion.SuggestionItem

class FeedBackAdapter : BaseAdapter(R.layout.item_complaint_suggestion_layout) {
    override fun fillData(holder: BaseViewHolder2?, position: Int, t: Any?) {
        // The cast throws if t is null or is not a SuggestionItem, so this adapter's data must
        // hold only SuggestionItem values.
        val data = t as SuggestionItem
        // Status "2" keeps the default background
        var typeBG: Int = R.drawable.shape_feedback_3
        when (data.reply_status) {
            "0" -> {
                typeBG = R.drawable.shape_feedback_2
            }
            "1" -> {
                typeBG = R.drawable.shape_feedback_1
            }
            "3" -> {
                typeBG = R.drawable.shape_feedback_4
            }
        }
        // Green is both the fallback and the colour for "2", so any status outside "0" to "3"
        // looks like "2". For example, "5" gets shape_feedback_3 and #5AB300.
        var typeColor: Int = Color.parseColor("#5AB300")
        when (data.reply_status) {
            "0" -> {
                typeColor = Color.parseColor("#E18C00")
            }
            "1" -> {
                typeColor = Color.parseColor("#1474E4")
            }
            "2" -> {
                typeColor = Color.parseColor("#5AB300")
            }
            "3" -> {
                typeColor = Color.parseColor("#303133")
            }
        }
        // holder!! throws on a null holder, and the later lines reuse the same holder without a
        // check.
        holder!!.itemView.findViewById<TextView>(R.id._question_status).setTextColor(typeColor)
        holder.itemView.findViewById<TextView>(R.id._question_status).setBackgroundResource(typeBG)

        holder.itemView.findViewById<TextView>(R.id._question_status).text = data.reply_status_name
        holder.itemView.findViewById<TextView>(R.id._question_type).text = data.type_info
        holder.itemView.findViewById<TextView>(R.id._question_content).text = data.content
        holder.itemView.findViewById<TextView>(R.id._question_time).text = data.create_time
    }
}
