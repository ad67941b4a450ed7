/*
 * Binds each step row of a progress indicator, showing the step label inside a circle with a
 * message and connector lines on both sides. Done steps use the ffea drawables and pending steps
 * use the dcd ones. The right connector depends on the next entry in mDatas, so the list must hold
 * only ActiveStepData in display order.
 */
package com.velmebex.creditpay.authentication.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.authentication.credit.data.ActiveStepData
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.express.R

class StepAdapter(val context: Context) : BaseAdapter(R.layout.item_credit_step_layout) {

    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        // Throws ClassCastException if the item is not ActiveStepData.
        val infoData = data as ActiveStepData

        holder.itemView.findViewById<TextView>(R.id._step_center).text = infoData.step
        holder.itemView.findViewById<TextView>(R.id._step_txt).text = infoData.stepMsg

        // Both branches set visibility because recycled holders keep whatever state their previous
        // binding left.
        if (position == 0) {
            holder.itemView.findViewById<View>(R.id._view_step_left).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id._view_step_left).visibility = View.VISIBLE
        }

        if (infoData.doneStatus) {
            holder.itemView.findViewById<View>(R.id._view_step_left).background =
                context.resources.getDrawable(R.drawable.shape_line_ffea)
            holder.itemView.findViewById<TextView>(R.id._step_center).background =
                context.resources.getDrawable(R.drawable.shape_oval_ffea)

            // The last row has no next step, so position + 1 is only indexed when a later entry
            // exists. With three steps, only positions 0 and 1 read a neighbour.
            if (position != mDatas!!.size - 1) {
                holder.itemView.findViewById<View>(R.id._view_step_right).visibility = View.VISIBLE
                // The connector to the next step is highlighted only when that step is done too
                holder.itemView.findViewById<View>(R.id._view_step_right).background =
                    context.resources.getDrawable(
                        if ((mDatas!![position + 1] as ActiveStepData).doneStatus) R.drawable.shape_line_ffea
                        else R.drawable.shape_line_dcd
                    )
            } else {
                holder.itemView.findViewById<View>(R.id._view_step_right).visibility = View.GONE
            }
        } else {
            // A pending step greys all its lines, which matches the grey right connector a done
            // predecessor shows before it.
            holder.itemView.findViewById<View>(R.id._view_step_left).background =
                context.resources.getDrawable(R.drawable.shape_line_dcd)
            holder.itemView.findViewById<TextView>(R.id._step_center).background =
                context.resources.getDrawable(R.drawable.shape_oval_dcd)
            if (position != mDatas!!.size - 1) {
                holder.itemView.findViewById<View>(R.id._view_step_right).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id._view_step_right).background =
                    context.resources.getDrawable(R.drawable.shape_line_dcd)
            } else {
                holder.itemView.findViewById<View>(R.id._view_step_right).visibility = View.GONE
            }
        }
    }
}
