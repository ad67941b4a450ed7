/*
 * Lists inquiry history between a header row and a clear row, so there are always two more rows
 * than records. Every row view gets an AdapterClickListener of type 2, which tells from the layout
 * position whether the header, a record or the clear row was tapped. updateData replaces the
 * records and redraws every row.
 */
package com.velmebex.express.parcel.query.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.parcel.query.api.InquireHistoryData
import com.velmebex.express.parcel.query.ui.FragmentHolder
import com.velmebex.express.utils.formatTimestamp
import com.velmebex.widget.tabview.UserTabView

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var records = arrayListOf<InquireHistoryData>()
    var clickListener: FragmentHolder? = null

    override fun getItemCount(): Int {
        // Example: 3 records give 5 rows, with the header at 0, records 0 to 2 at rows 1 to 3 and
        // the clear row at 4; no records give just the header and the clear row.
        return records.size + 2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder
        val listData = records
        val userTabView = holder.itemView.findViewById<UserTabView>(R.id.v_his_parcel)
        // Reset on each bind because the same recycled views serve all three row kinds.
        userTabView.tvMiddle.setTextColor(Color.parseColor("#303133"))
        when (position) {
            0 -> {
                userTabView.tvMiddle.visibility = View.GONE
                userTabView.tvName.text = userTabView.context.resources.getString(R.string.mineReord).toString()
                userTabView.tvMiddle.text = ""
            }
            itemCount - 1 -> {
                userTabView.tvMiddle.visibility = View.VISIBLE
                userTabView.tvMiddle.text = userTabView.context.resources.getString(R.string.cleanReord).toString()
                userTabView.tvName.text = ""
            }
            else -> {
                // The header shifts rows by one, so row 1 shows records[0].
                userTabView.tvName.text = formatTimestamp(listData[position - 1].inquireTime)
                userTabView.tvMiddle.visibility = View.VISIBLE
                userTabView.tvMiddle.text = listData[position - 1].pno
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_parcel_list_his, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.setOnClickListener(AdapterClickListener(2, holder, this))
        return holder
    }

    fun updateData(datas: List<InquireHistoryData>) {
        records.clear()
        records.addAll(datas)
        notifyDataSetChanged()
    }
}
