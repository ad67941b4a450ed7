/*
 * Shows warehouse addresses in a RecyclerView, with a single placeholder row when the list is
 * empty and showEmptyView is set. onCreateViewHolder picks a layout from the type given by
 * getItemViewType. It wires the row, edit and delete views to WarehouseAddressClickListener
 * instances, which read items and listener back from this adapter when tapped. onBindViewHolder
 * fills the row text through highlightText. items, highlightKeyword and hideOperations are read
 * only at bind time, so changes to them show only once the affected rows are rebound.
 */
package com.velmebex.enterpriseuser.warehouse.adapter

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.warehouse.WarehouseRefreshDelegate
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.address.adapter.ViewType
import com.velmebex.express.utils.removeFirstMatching

class WarehouseAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, but onBindViewHolder casts every normal-type entry to WarehouseAddressData,
     * and removeWarehouse only matches entries of that type.
     */
    var items: ArrayList<Any> = ArrayList()
    var listener: WarehouseRefreshDelegate? = null
    var showEmptyView: Boolean = false
    var emptyMessage: String? = null
    var highlightKeyword: String? = null
    var hideOperations: Boolean = false


    /**
     * Replaces each literal, case-insensitive match of highlightKeyword with the keyword wrapped
     * in a red font tag, then parses the result as HTML. For example, keyword "ab" on "xABy" gives
     * "x<font color='red'>ab</font>y", so the match is shown in the keyword's case. An empty or
     * null keyword returns the text as is, without HTML parsing.
     */
    fun highlightText(text: String?): CharSequence? {
        if (TextUtils.isEmpty(highlightKeyword)) return text
        val processed = text?.replace(
            Regex.escape(highlightKeyword!!).toRegex(kotlin.text.RegexOption.IGNORE_CASE),
            Regex.escapeReplacement("<font color='red'>$highlightKeyword</font>")
        )
        // Newlines become <br> because HTML parsing would otherwise fold them into spaces; this
        // comes after the highlight so a keyword never matches inside the tag.
        val highlighted = processed?.replace("\n".toRegex(), "<br>")
        return Html.fromHtml(highlighted)
    }

    /**
     * Removes only the first entry whose id matches and notifies just that position; an unknown id
     * leaves both the list and the view untouched.
     */
    fun removeWarehouse(warehouseId: String) {
        val removeIndex = items.removeFirstMatching { it is WarehouseAddressData && it.id == warehouseId }
        if (removeIndex == -1) return
        notifyItemRemoved(removeIndex)
    }

    override fun getItemCount(): Int {
        // With no items and showEmptyView set, one row is reported so the placeholder can be
        // drawn; with showEmptyView false, an empty list shows no rows at all.
        if (items.size <= 0 && this.showEmptyView) return 1
        return items.size
    }

    /**
     * The type depends only on whether the list is empty, not on position, so every row is
     * TYPE_NORMAL whenever any item exists.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.items.size == 0) {
            ViewType.TYPE_EMPTY.ordinal
        } else ViewType.TYPE_NORMAL.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WarehouseItemViewHolder) {
            val node = items[position] as WarehouseAddressData
            holder.titleText.text = highlightText(node.name)
            val warehouseNo = node.warehouse_no
            // A null or empty warehouse number is shown as "", and the next statement hides the
            // view in that case.
            holder.subtitleText.text = highlightText(
                if (warehouseNo == null || warehouseNo.isEmpty()) "" else node.warehouse_no
            )
            val warehouseNo2 = node.warehouse_no
            holder.subtitleText.visibility =
                if (warehouseNo2 == null || warehouseNo2.isEmpty()) View.GONE else View.VISIBLE
            // Builds three lines: street, then district, city and province names, then English
            // names and postal code. A missing district or English name prints as empty, leaving
            // extra spaces. highlightText turns the newlines into <br>.
            holder.statusText.text = highlightText(
                "${node.detail_address} \n${node.district_name ?: ""} ${node.city_name} ${node.province_name}" +
                    "\n${node.district_en_name ?: ""} ${node.city_en_name ?: ""} ${node.province_en_name ?: ""} ${node.postal_code}"
            )
            holder.quantityText.text = highlightText(node.src_name)
            holder.timeText.text = highlightText(node.phone)
            // hideOperations hides the edit and delete bar and its divider, but the row click for
            // selection stays active.
            holder.actionView.visibility = if (hideOperations) View.GONE else View.VISIBLE
            holder.divider.visibility = if (hideOperations) View.GONE else View.VISIBLE
            return
        }
        val headerHolder = holder as? WarehouseHeaderViewHolder ?: return
        // Without emptyMessage, the placeholder keeps the text from its layout.
        if (!TextUtils.isEmpty(emptyMessage)) headerHolder.headerTitle.text = this.emptyMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_warehouse,
                parent,
                false
            )
            val holder = WarehouseItemViewHolder(view)
            holder.titleText = view.findViewById(R.id.warehouseInfo)
            holder.subtitleText = view.findViewById(R.id.warehouseId)
            holder.statusText = view.findViewById(R.id.warehouseAddress)
            holder.quantityText = view.findViewById(R.id.warehouseContact)
            holder.timeText = view.findViewById(R.id.warehouseUserPhone)
            holder.actionView = view.findViewById(R.id.llOperate)
            holder.divider = view.findViewById(R.id.line)
            val editLabel = view.findViewById<View>(R.id.editAddress) as TextView
            val deleteLabel = view.findViewById<View>(R.id.deleteAddress) as TextView
            // The listeners keep the holder rather than a fixed position, so the item is looked up
            // from items when tapped.
            view.setOnClickListener(
                WarehouseAddressClickListener(holder, this, WarehouseAddressClickListener.ACTION_SELECT)
            )
            editLabel.setOnClickListener(
                WarehouseAddressClickListener(holder, this, WarehouseAddressClickListener.ACTION_EDIT)
            )
            deleteLabel.setOnClickListener(
                WarehouseAddressClickListener(holder, this, WarehouseAddressClickListener.ACTION_DELETE)
            )
            return holder
        }
        // Any type other than TYPE_NORMAL gets the empty-state layout.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_empty_address_layout,
            parent,
            false
        )
        val holder = WarehouseHeaderViewHolder(view)
        holder.headerTitle = view.findViewById<View>(R.id.textView3) as TextView
        return holder
    }

}
