/*
 * Fills the item layout with province names and, when sort is true, labels the first province of
 * each first-character group with a header. The group is found by searching the whole list, so the
 * list must already be ordered so each group is contiguous, as PinyinComparator does.
 */
package com.velmebex.express.address_lib.adapter

import fileutil.SendRecordFragment
import android.view.View
import android.widget.TextView
import com.velmebex.express.address_lib.BaseAdapter
import com.velmebex.express.address_lib.BaseViewHolder
import com.velmebex.express.address_lib.SmallAddressTableItem
import com.velmebex.express.R

class AddressProvinceAdapter(private val sort: Boolean = false) :
    BaseAdapter<SmallAddressTableItem>(R.layout.item_address_data_layout) {
    /**
     * Walks the rows from the top and stops at the first province whose name begins with section;
     * it returns -1 only when no row matches.
     */
    private fun getPositionForSection(section: Char): Int {
        val count: Int = this.itemCount
        if (count > 0) {
            var i = 0
            do {
                val count1: Int = i + 1
                if (mDatas!!.get(i).province_name.get(0) == section) {
                    return i
                }
                i = count1
            } while (count1 < count)
        }
        return -1
    }

    override fun fillData(holder: BaseViewHolder, position: Int, data: SmallAddressTableItem) {
        if (sort) {
            // Reads the first character of province_name, so every province name must be
            // non-empty. Rows after the first of their group get no header.
            if (position == getPositionForSection(data.province_name.get(0))) {
                holder.itemView.findViewById<TextView>(R.id._letter).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id._letter).text =
                    SendRecordFragment.getLetter(data.province_name.get(0))
            } else {
                holder.itemView.findViewById<TextView>(R.id._letter).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id._letter).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id._address_data).text = data.province_name
    }
}
