/*
 * Binds each call record row: the phone number with a duration in brackets, the start time, and a
 * text colour for the number line.
 */
package com.velmebex.express.parcel.query.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.velmebex.express.parcel.query.api.RecordList
import com.velmebex.express.R

class CallRecordAdapter : BaseAdapter<RecordList>(R.layout.item_call_record_layout) {

  override fun fillData(holder: BaseViewHolder, position: Int, data: RecordList) {
    holder.itemView.findViewById<TextView>(R.id._call_record)
      .text = "${data.phone}(${callTime(data, holder.itemView)})"
    holder.itemView.findViewById<TextView>(R.id._call_record_time).text = data.start_time
    holder.itemView.findViewById<TextView>(R.id._call_record).apply {
      // A call_duration above zero shows grey text; zero or less shows red.
      setTextColor(Color.parseColor(if (data.call_duration > 0) "#606266" else "#FF4A4A"))
    }
  }

  /**
   * For a call_duration of 30, R.string.call_time is formatted with 30; at 0 or less,
   * R.string.ring_time is formatted with diabolo_duration instead.
   */
  private fun callTime(recordList: RecordList, view: View): String {
    return if (recordList.call_duration > 0) {
      view.context.getString(R.string.call_time).format(recordList.call_duration)
    } else {
      view.context.getString(R.string.ring_time).format(recordList.diabolo_duration)
    }
  }
}
