/*
 * Fills rows either as call-record lines or as remote images, with the choice fixed by the mode
 * given at construction. Items must be RecordList objects in mode 1 and String urls in any other
 * mode, or the casts throw.
 */
package com.velmebex.express.parcel.query.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velmebex.express.R
import com.velmebex.express.parcel.query.api.RecordList

class ImageRecordAdapter(layoutId: Int, val mode: Int) : BaseListAdapter(layoutId) {
    // mode 1 shows call records, every other mode shows image urls
    override fun bindItem(holder: ViewCacheHolder, data: Any?) {
        when (mode) {
            1 -> {
                data as RecordList
                holder.itemView.findViewById<TextView>(R.id._call_record).apply {
                    // The phone is followed by a bracketed duration: talk time when call_duration
                    // is above zero, otherwise ring time from diabolo_duration, so call_duration 0
                    // uses the ring_time format string.
                    text =
                        data.phone + String.format("(%s)", if (data.call_duration > 0) String.format(
                            holder.itemView.context.getString(R.string.call_time), data.call_duration
                        ) else String.format(
                            holder.itemView.context.getString(R.string.ring_time), data.diabolo_duration
                        ))
                }
                holder.itemView.findViewById<TextView>(R.id._call_record_time).apply {
                    text = data.start_time
                }
                // Answered calls get grey text, and calls with zero talk time get red.
                holder.itemView.findViewById<TextView>(R.id._call_record)
                    .setTextColor(Color.parseColor(if (data.call_duration > 0) "#606266" else "#FF4A4A"))
            }
            else -> {
                Glide.with(holder.itemView.context).load(data as String)
                    .error(R.drawable.icon_img_error)
                    .into(holder.itemView.findViewById<ImageView>(R.id.sign_img_new))
            }
        }
    }
}
