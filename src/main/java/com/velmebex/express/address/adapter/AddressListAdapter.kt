/*
 * Shows the addresses in addressList as RecyclerView contact rows. When the list is empty and
 * showEmptyView is set, it shows one placeholder row instead. getItemCount and getItemViewType
 * choose the row kind, and onCreateViewHolder and onBindViewHolder build and fill the matching
 * holder. Row taps reach actionListener with the current position and item. updateData, both
 * notifyDataRemoved methods and setDefaultAddress change addressList and then notify the adapter.
 */
package com.velmebex.express.address.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.address.AddressListAdapterListener
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.removeFirstMatching
import com.velmebex.widget.contacts.AdminContactsView

open class AddressListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var actionListener: AddressListAdapterListener? = null

    /**
     * Stays false until updateData first runs, so before then an empty list shows no rows at all.
     */
    var showEmptyView = false

    var emptyText: String? = null
    var hintText: String? = null

    /**
     * Rows are read from here by position, so a direct change to this list appears only after a
     * notify call.
     */
    val addressList = arrayListOf<AddressData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            val view = AdminContactsView(parent.context)
            val holder = AddressViewHolder(view)
            view.setOnClickListener {
                // The position is read at click time because the holder is recycled and rows shift
                // after removals. NO_POSITION comes while a change is still pending.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                actionListener?.onItemSelected(position, addressList[position])
            }
            return holder
        }
        return LayoutInflater.from(parent.context).inflate(R.layout.view_empty_address_layout, parent, false)
            .let { AddressTextViewHolder(it) }
            .also { it.textView = it.itemView.findViewById(R.id.textView3) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder) {
            val item = addressList[position]
            holder.itemView.let {
                it as AdminContactsView
                it.setBackgroundColor(Color.WHITE)
                // Phones join with a comma: "081" and "082" give "081,082", while a null or empty
                // phone2 leaves phone alone. The address spans three lines: the street detail,
                // then local names, then English names and postal code.
                it.setContactInfo(
                    item.name,
                    item.phone2.let { p ->
                        if (p.isNullOrEmpty()) item.phone
                        else "${item.phone},$p"
                    }.toString(),
                    "${item.detail_address} \n${item.district_name} ${item.city_name} ${item.province_name}\n" +
                        "${item.district_en_name} ${item.city_en_name} ${item.province_en_name}  ${item.postal_code}",
                    null,
                    hintText
                )
            }
        } else if (holder is AddressTextViewHolder) {
            if (!emptyText.isNullOrEmpty()) {
                holder.textView.text = emptyText
            }
        }
    }

    /**
     * With no items the count is 1 when showEmptyView is set and 0 otherwise; three items give 3.
     */
    final override fun getItemCount(): Int {
        if (addressList.size <= 0 && showEmptyView) {
            return 1
        }
        return addressList.size
    }

    final override fun getItemViewType(position: Int): Int {
        if (addressList.size == 0) {
            return ViewType.TYPE_EMPTY.ordinal
        }
        return ViewType.TYPE_NORMAL.ordinal
    }

    fun notifyDataRemoved(addressId: String) {
        // A result of -1 means no item had that id, and nothing is notified. Only the first match
        // is removed, so a duplicate id needs a second call.
        val position = addressList.removeFirstMatching { it.id == addressId }
        if (position == -1) {
            return
        }
        notifyItemRemoved(position)
    }

    /** Drops the row at position, as it stood when the row was tapped; a stale position does nothing. */
    fun notifyDataRemoved(position: Int) {
        if (position !in addressList.indices) {
            return
        }
        addressList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Shows list (appended or in place of the rows) with the keyword to highlight and the empty
     * text; given the adapter's own list, the rows stay and are redrawn.
     */
    fun updateData(list: List<AddressData>, isAppend: Boolean, hintText: String? = this.hintText, emptyText: String? = this.emptyText) {
        // The snapshot is taken before the clear, so a list backed by addressList still hands over
        // its rows.
        if (list !== addressList) {
            val rows = ArrayList(list)
            if (!isAppend) {
                addressList.clear()
            }
            addressList.addAll(rows)
        }
        this.hintText = hintText
        this.emptyText = emptyText
        showEmptyView = true
        notifyDataSetChanged()
    }

    fun setDefaultAddress(defaultId: String?, enable: Boolean, isDst: Boolean) {
        // Each row of the chosen side is set: the row with defaultId becomes true when enable is
        // set, every other row becomes false, and enable false clears them all.
        addressList.forEach {
            if (isDst) {
                it.dst_default = enable && it.id == defaultId
            } else {
                it.src_default = enable && it.id == defaultId
            }
        }
        notifyDataSetChanged()
    }
}
