/*
 * Shows search history strings as tappable TextView rows in a RecyclerView. A tap passes the row's
 * position and text to the constructor callback. setSearchList replaces the whole list and
 * clearPositionData removes one entry. Both then redraw every row.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.common.CommonHelper
import com.velmebex.express.R

class SearchHistoryAdapter(
        private val onItemListener: (Int, String) -> Unit
) : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    val historyList = ArrayList<String>()

    fun setSearchList(histories: List<String>) {
        historyList.clear()
        historyList.addAll(histories)
        notifyDataSetChanged()
    }

    fun clearPositionData(position: Int) {
        // A position outside the list throws IndexOutOfBoundsException.
        historyList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pno = historyList[position]
        holder.mHistoryTextView.text = pno

        holder.mHistoryTextView.setOnClickListener {
            // The position is the one captured when the row was bound, so this check stops a read
            // past the end if entries were removed before the rows were bound again.
            if (position < historyList.size) {
                onItemListener.invoke(position, historyList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = CommonHelper.inflateView(parent, R.layout.item_search, parent, false, "inflate(...)")
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mHistoryTextView: TextView = itemView.findViewById(R.id.searchHistoryItem)
    }
}
