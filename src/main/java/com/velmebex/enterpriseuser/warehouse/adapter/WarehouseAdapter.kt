/*
 * Shows warehouse addresses in a RecyclerView, with a single empty-state row once a load has
 * returned nothing. updateData replaces or appends the items, stores the search keyword and empty
 * hint, then redraws everything. Binding highlights the keyword in red through HTML. Row taps,
 * edit and delete go to one listener. Choose mode hides each row's edit/delete bar.
 * notifyDataRemoved removes a deleted row from both the list and the adapter.
 */
package com.velmebex.enterpriseuser.warehouse.adapter

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.address.adapter.ViewType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.text.RegexOption

open class WarehouseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null
    var items = ArrayList<WarehouseAddressData>()

    /**
     * Stays false until the first updateData call, so no empty-state row appears before any data
     * has loaded.
     */
    private var isDataUpdated = false
    private var mEmptyHint: String? = null

    protected var mSearchKeyword: String? = null
    var mIsChoose = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            AddressViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_warehouse, parent, false))
        } else {
            EmptyViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_empty_address_layout, parent, false))
        }
    }

    /**
     * Example: before any load with no items the count is 0. After an update with an empty list it
     * is 1, the empty row. With 3 items it is 3.
     */
    override fun getItemCount(): Int {
        return when {
            items.size > 0 -> {
                items.size
            }
            isDataUpdated -> {
                1
            }
            else -> {
                items.size
            }
        }
    }

    /**
     * Every position maps to the empty type while the list is empty, which only occurs for the
     * single row counted in getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size == 0) {
            ViewType.TYPE_EMPTY.ordinal
        } else ViewType.TYPE_NORMAL.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder) {
            val item = items[position]
            holder.warehouseInfoTx.text = keywordHighlight(item.name.toString())
            // A missing warehouse number is bound as "" and its view is hidden, so no blank line
            // shows.
            holder.warehouseIdTx.text = keywordHighlight(if (item.warehouse_no.isNullOrEmpty()) "" else item.warehouse_no)
            holder.warehouseIdTx.visibility = if (item.warehouse_no.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The newline is turned into <br> by keywordHighlight when a keyword is set, because
            // that text is then parsed as HTML.
            holder.warehouseAddressTx.text = keywordHighlight("${item.detail_address} \n" +
                    "${item.district_name} ${item.city_name} ${item.province_name} ${item.postal_code}")
            holder.warehouseContactTx.text = keywordHighlight(item.src_name)
            holder.warehouseUserPhoneTx.text = keywordHighlight(item.phone)
            // In choose mode the edit/delete bar and its divider are hidden, so only a tap on the
            // whole row applies.
            holder.llOperate.visibility = if (mIsChoose) View.GONE else View.VISIBLE
            holder.line.visibility = if (mIsChoose) View.GONE else View.VISIBLE
        } else if (holder is EmptyViewHolder){
            // The hint replaces the layout's default text only when it is non-empty.
            if (!TextUtils.isEmpty(mEmptyHint)) {
                holder.emptyHintView.text = mEmptyHint
            }
        }
    }

    /**
     * 关键字用红色进行高亮处理
     */
    private fun keywordHighlight(oriString : CharSequence?) : CharSequence? {
        // A null or empty keyword returns the text untouched, with no HTML parsing. Example:
        // keyword "ab" on "xABy" gives "x<font color='red'>ab</font>y". The match is
        // case-insensitive, but the inserted text uses the keyword's own case.
        return if (mSearchKeyword.isNullOrEmpty()) {
            oriString
        } else {
            // The keyword is matched literally, not as a regular expression
            var text = oriString?.replace(Regex.escape("$mSearchKeyword").toRegex(RegexOption.IGNORE_CASE),
                    Regex.escapeReplacement("<font color='red'>$mSearchKeyword</font>"))?.replace("\\n".toRegex(), "<br>")
            Html.fromHtml(text)
        }
    }

    /**
     * Keyword and hint are overwritten on every call. The default "" turns highlighting off. With
     * append false the old rows are cleared first, so this call's list is a full replacement.
     */
    fun updateData(datas : List<WarehouseAddressData>, append : Boolean, searchKeyword: String? = "", emptySearchHint : String? = "") {
        if (!append) {
            items.clear()
        }
        mEmptyHint = emptySearchHint
        mSearchKeyword = searchKeyword
        isDataUpdated = true
        items.addAll(datas)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener : OnItemClickListener) {
        mOnItemClickListener = itemClickListener
    }

    /**
     * The position must refer to a normal row, which maps one-to-one to an index in items.
     */
    fun notifyDataRemoved(adapterPosition: Int) {
       items.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }

    inner class  AddressViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        var warehouseInfoTx: TextView = itemView.findViewById(R.id.warehouseInfo)
        var warehouseIdTx: TextView = itemView.findViewById(R.id.warehouseId)
        var warehouseAddressTx: TextView = itemView.findViewById(R.id.warehouseAddress)
        var warehouseContactTx: TextView = itemView.findViewById(R.id.warehouseContact)
        var warehouseUserPhoneTx: TextView = itemView.findViewById(R.id.warehouseUserPhone)
        var llOperate: View = itemView.findViewById(R.id.llOperate)
        var line: View = itemView.findViewById(R.id.line)
        var editAddress: TextView = itemView.findViewById(R.id.editAddress)
        var deleteAddress: TextView = itemView.findViewById(R.id.deleteAddress)

        init {
            itemView.setOnClickListener {
                // A row being removed or rebound can report NO_POSITION, so the click is dropped
                // rather than indexing items with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener?.onItemClick(items[adapterPosition])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            editAddress.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener?.onEditWarehouse(items[adapterPosition])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            deleteAddress.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The position is passed so the listener can later call notifyDataRemoved with
                    // it.
                    mOnItemClickListener?.onDeleteWarehouse(items[adapterPosition], adapterPosition)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
    }

    inner  class  EmptyViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        var emptyHintView: TextView = itemView.findViewById(R.id.textView3)

    }

    /**
     * Implemented by the screen that owns the list. Each callback receives the item at the tapped
     * row.
     */
    interface OnItemClickListener{
        fun onEditWarehouse(addressData: WarehouseAddressData)
        fun onDeleteWarehouse(addressData: WarehouseAddressData, position: Int)
        fun onItemClick(addressData: WarehouseAddressData)
    }
}
