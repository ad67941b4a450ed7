/*
 * Base adapter for the address-picker columns: it keeps the rows in dataList, inflates item_area
 * rows with a cached Holder, and marks as checked the row whose index the subclass reports.
 * Subclasses choose which selection index applies and which sublist a row opens, and
 * getListSourceData returns the current rows unless overridden. updateListData replaces the rows
 * and redraws, while a null list is ignored and the old rows stay.
 */
package com.velmebex.express.address.addressdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.configuration.api.data.NamedItemData
import com.velmebex.express.R

internal abstract class ItemListAdapter<T : NamedItemData>() : BaseAdapter() {
    protected val dataList = ArrayList<T>()

    constructor(datas: ArrayList<T>) : this() {
        updateListData(datas)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: Holder
        // A recycled view carries the Holder set in its tag when it was inflated, so the cast
        // holds only for views this adapter created.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_area, parent, false)
            holder = Holder()
            holder.textView = view.findViewById(R.id.textView)
            holder.imageViewCheckMark = view.findViewById(R.id.imageViewCheckMark)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as Holder
        }

        val item = getItem(position)
        holder.textView!!.text = item.name
        // The selected row is disabled and shows the check mark
        val isChecked = (getSelectedIndex() != ThreeListItemSelector.INDEX_INVALID && getSelectedIndex() == position)
        holder.textView!!.isEnabled = !isChecked
        holder.imageViewCheckMark!!.visibility = if (isChecked) View.VISIBLE else View.GONE
        return view
    }

    protected abstract fun getSelectedIndex(): Int

    override fun getItem(position: Int): T {
        return dataList[position]
    }

    /**
     * Ids are plain positions, so they do not stay with an item after updateListData.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Returns the rows the next column shows for the row at position, or null when this column has
     * none.
     */
    abstract fun getSubListData(position: Int): List<NamedItemData>?


    open fun getListSourceData(): List<NamedItemData>? {
        return dataList
    }

    fun updateListData(datas: List<T>?) {
        datas?.let {
            this.dataList.clear()
            this.dataList.addAll(it)
            notifyDataSetChanged()
        }
    }
}
