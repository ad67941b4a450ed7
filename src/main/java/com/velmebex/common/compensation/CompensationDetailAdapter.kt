/*
 * Renders a claim's detail as a vertical list: one header row at position 0, then one row per
 * entry of schedule. updateData stores a single ClaimDetailData and rebinds everything.
 * getItemCount, getItemViewType and onBindViewHolder all read that stored object, so schedule
 * entry i appears at position i + 1. Each schedule row's title colour, status icon and connector
 * colour come from the entry's style and from where its position falls relative to the list end
 * and current_step.
 */
package com.velmebex.common.compensation

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R

class CompensationDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updateData is first called, and while it is null the list reports zero rows.
     */
    private var mClaimDetailData: ClaimDetailData? = null

    /**
     * Each lookup uses !!, so a row layout missing any of these ids fails when the holder is
     * created.
     */
    inner class ScheduleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var statusIconView: ImageView = itemView.findViewById<ImageView>(R.id.statusIcon)!!
        var scheduleTitleView: TextView = itemView.findViewById<TextView>(R.id.scheduleTitle)!!
        var scheduleTimeView: TextView = itemView.findViewById<TextView>(R.id.scheduleTime)!!
        var scheduleRemarkView: TextView = itemView.findViewById<TextView>(R.id.scheduleRemark)!!
        var statusProgress: ImageView = itemView.findViewById<ImageView>(R.id.statusProgress)!!
    }

    inner class DetailHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each constant's ordinal is the int view type passed between getItemViewType and
     * onCreateViewHolder, so reordering the constants changes those values.
     */
    internal enum class ItemViewType {
        TYPE_TITLE, TYPE_SCHEDULE_ITEM
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemViewType.TYPE_TITLE.ordinal
        } else {
            ItemViewType.TYPE_SCHEDULE_ITEM.ordinal
        }
    }

    /**
     * Styles 0, 1 and any unknown style choose the end or next icon by isEnd. Styles 2, 3 and 4
     * each return one fixed value and ignore isEnd.
     */
    private fun getItemStatusIcon(style: Int, isEnd: Boolean): Int {
        return when (style) {
            0, 1 -> {
                if (isEnd) R.drawable.icon_end_status else R.drawable.icon_next_status
            }
            2 -> {
                2131231121
            }
            3 -> {
                2131231295
            }
            4 -> {
                2131231142
            }
            else -> {
                if (isEnd) R.drawable.icon_end_status else R.drawable.icon_next_status
            }
        }
    }

    /**
     * Returns a colour resource id rather than a colour, which the caller resolves through
     * Resources.getColor.
     */
    private fun getItemTextColor(style: Int): Int {
        return when (style) {
            0, 1 -> {
                R.color.color_b7b7
            }
            2 -> {
                R.color.color_0190
            }
            3 -> {
                R.color.color_0202
            }
            4 -> {
                R.color.color_ff00
            }
            else -> {
                R.color.color_b7b7
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ItemViewType.TYPE_TITLE.ordinal) {
            // The header holder always wraps a CompensationDetailHeadView. mClaimDetailData is set
            // whenever rows exist, since getItemCount returns 0 until then.
            val view = (holder as DetailHeaderViewHolder).itemView as CompensationDetailHeadView
            view.refreshUI(mClaimDetailData!!)
        } else {
            // Position 0 is the header, so schedule items are offset by one
            val scheduleHolder = holder as ScheduleItemViewHolder
            // A missing entry or field falls back to empty text, and every field repeats the same
            // position - 1 lookup.
            scheduleHolder.scheduleTitleView.text = mClaimDetailData?.schedule?.get(position - 1)?.title ?: ""
            scheduleHolder.scheduleTimeView.text = mClaimDetailData?.schedule?.get(position - 1)?.date_time ?: ""
            scheduleHolder.scheduleRemarkView.text = mClaimDetailData?.schedule?.get(position - 1)?.remark ?: ""
            scheduleHolder.scheduleTimeView.visibility =
                if (TextUtils.isEmpty(mClaimDetailData?.schedule?.get(position - 1)?.date_time)) View.GONE else View.VISIBLE
            scheduleHolder.scheduleRemarkView.visibility =
                if (TextUtils.isEmpty(mClaimDetailData?.schedule?.get(position - 1)?.remark)) View.GONE else View.VISIBLE
            // Only the last row hides its connector: with three schedule entries itemCount is 4,
            // so position 3 hides it and also passes isEnd true below.
            scheduleHolder.statusProgress.visibility =
                if (position != itemCount - 1) View.VISIBLE else View.GONE
            scheduleHolder.scheduleTitleView.setTextColor(
                scheduleHolder.itemView.getResources()
                    .getColor(getItemTextColor(mClaimDetailData?.schedule?.get(position - 1)?.style ?: 0))
            )
            scheduleHolder.statusIconView.setBackgroundResource(
                getItemStatusIcon(
                    (mClaimDetailData?.schedule?.get(position - 1)?.style ?: 0),
                    position == itemCount - 1
                )
            )
            // Rows whose position exceeds current_step get color_d8d8 and the rest get color_1fa6.
            // With current_step 2, positions 1 and 2 take color_1fa6 and position 3 takes
            // color_d8d8.
            scheduleHolder.statusProgress.setBackgroundResource(if (position > mClaimDetailData?.current_step!!) R.color.color_d8d8 else R.color.color_1fa6)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header is built in code with MATCH_PARENT width, so it spans the list, while
        // schedule rows are inflated unattached for RecyclerView to add.
        if (viewType == ItemViewType.TYPE_TITLE.ordinal) {
            val compensationDetailHeadView = CompensationDetailHeadView(viewGroup.context)
            compensationDetailHeadView.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return DetailHeaderViewHolder(compensationDetailHeadView)
        }
        return ScheduleItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.compensation_schedule_item, viewGroup, false)
        )
    }

    @Override
    override fun getItemCount(): Int {
        // The count is one header plus one row per schedule entry: three entries give 4, a null
        // schedule gives 1, and no data gives 0.
        return if (mClaimDetailData == null) 0 else (1 + (mClaimDetailData?.schedule?.size ?: 0))
    }

    fun updateData(data: ClaimDetailData) {
        mClaimDetailData = data
        notifyDataSetChanged()
    }
}
