/*
 * Shows ConfigItem entries as selectable rows, each with its text and an icon chosen from its id,
 * and keeps one selected position. A tap on an unselected row stores that position, redraws all
 * rows so the highlight moves, and then passes the tapped item to the listener. Data comes in
 * through updateData, which either replaces or appends.
 */
package com.velmebex.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * -1 means no row is selected; onBindViewHolder compares this value with each position to set
     * the row's selected state.
     */
    var selectedItem: Int = -1
    private var items = ArrayList<ConfigItem>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_type, parent, false)
        return TypeViewHolder(itemView)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TypeViewHolder) {
            // This is set on every bind because holders are recycled, and the click handler reads
            // the flag to ignore taps on the row that is already selected.
            holder.itemView.isSelected = this.selectedItem == position
            holder.itemView.findViewById<TextView>(R.id.typeText)?.text =
                items[position].text
            (holder.itemView.findViewById<View>(R.id.typeImage) as? ImageView)?.let { iv ->
                iv.visibility = View.VISIBLE
                // Visibility was reset to VISIBLE just above, so a recycled holder that was hidden
                // for id 99 shows its icon again. Ids 0 to 11 each map to their own drawable, 99
                // hides the icon, and any other id gets type_def.
                when (items[position].id.toInt()) {
                    0 -> iv.setImageResource(R.drawable.type0)
                    1 -> iv.setImageResource(R.drawable.type1)
                    2 -> iv.setImageResource(R.drawable.type2)
                    3 -> iv.setImageResource(R.drawable.type3)
                    4 -> iv.setImageResource(R.drawable.type4)
                    5 -> iv.setImageResource(R.drawable.type5)
                    6 -> iv.setImageResource(R.drawable.type6)
                    7 -> iv.setImageResource(R.drawable.type7)
                    8 -> iv.setImageResource(R.drawable.type8)
                    9 -> iv.setImageResource(R.drawable.type9)
                    10 -> iv.setImageResource(R.drawable.type10)
                    11 -> iv.setImageResource(R.drawable.type11)
                    99 -> iv.visibility = View.GONE

                    else -> {
                        iv.setImageResource(R.drawable.type_def)
                    }
                }
            }
        }
    }

    fun updateData(datas: List<ConfigItem>, append: Boolean) {
        // With append false the list is replaced.
        if (!append) {
            this.items.clear()
        }
        // With append true, 3 existing items plus 2 new ones give 5 rows, and selectedItem keeps
        // its index.
        this.items.addAll(datas)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = itemClickListener
    }

    inner class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is not bound to a row, so such
                // taps are dropped.
                if (!itemView.isSelected && adapterPosition != RecyclerView.NO_POSITION) {
                    this@TypeAdapter.selectedItem = adapterPosition
                    // A full refresh clears the highlight on the old row and sets it on the new
                    // one before the listener runs.
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(
                        this@TypeAdapter.items[this@TypeAdapter.selectedItem]
                    )
                }
                // Tracking runs on every tap, including the ones ignored above.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(addressData: ConfigItem)
    }
}
