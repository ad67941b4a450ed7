/*
 * Shows AddressData entries from the base adapter's addressList as WithOperationContactsView rows
 * and passes their clicks to the injected listener. onCreateViewHolder wires the clicks once for
 * each holder. Each click looks up its row through adapterPosition when it fires, so rebinding
 * never adds listeners. onBindViewHolder then fills the text and hides the choose view and both
 * default toggles. Both methods hand any other view type to AddressListAdapter.
 */
package com.velmebex.enterpriseuser.receiveradderess.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmebex.express.address.AddressItemClickListener
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.ViewType
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.contacts.WithOperationContactsView

/**
 * Normal rows are drawn as contact views with edit and delete; the default toggles stay hidden, as
 * the KA book keeps no defaults (its edit body carries none). Any other view type is left to the
 * base adapter.
 */
internal class ReceiverAddressAdapter(val listener : AddressItemClickListener) : AddressListAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder) {
            // Items at normal positions are cast to AddressData, and the cast throws if another
            // type sits at that position.
            val addressInfo = addressList[position] as AddressData
            (holder.itemView as WithOperationContactsView).apply {
                this.setBackgroundColor(Color.WHITE)
                val name = addressInfo.name
                val phone = addressInfo.phone
                val addressDetail = addressInfo.detail_address
                val district_name = addressInfo.district_name
                val city_name = addressInfo.city_name
                val province_name = addressInfo.province_name
                val district_en_name = addressInfo.district_en_name
                val city_en_name = addressInfo.city_en_name
                val province_en_name = addressInfo.province_en_name
                val postal_code = addressInfo.postal_code
                // Builds three lines: the detail address, then district, city and province, then
                // their English names. For example, "12 Main Rd", "A", "B", "C" and "a", "b", "c"
                // give "12 Main Rd \nA B C\na b c".
                val chineAddress =
                    StringBuilder()
                        .append(addressDetail)
                        .append(" \n")
                        .append(district_name)
                        .append(" ")
                        .append(city_name)
                        .append(" ")
                        .append(province_name)
                        .append("\n")
                        .append(district_en_name)
                        .append(" ")
                        .append(city_en_name)
                        .append(" ")
                        .append(province_en_name).toString()
                // The postal code follows the English line after one space, so the example above
                // ends in "a b c 12345".
                val address = "$chineAddress $postal_code"
                setContactInfo(name, phone, address, null, hintText)
                // The check states are still copied from dst_default and src_default, even though
                // both toggles are hidden just after.
                this.mDefaultReceiverAddress.isChecked = addressInfo.dst_default
                this.mDefaultDeliverAddress.isChecked = addressInfo.src_default
                this.mChooseView.visibility = View.GONE
                this.mDefaultReceiverAddress.visibility = View.GONE
                this.mDefaultDeliverAddress.visibility = View.GONE
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            val contactsView = WithOperationContactsView(parent.context)
            val viewHolder = AddressViewHolder(contactsView)
            // Edit and both default toggles share this one listener. onViewClick receives the
            // tapped view, so the receiver tells the buttons apart by that view.
            val listener = View.OnClickListener { v ->
                val position = viewHolder.adapterPosition
                // NO_POSITION means the holder no longer maps to an item, and indexing addressList
                // with it would fail.
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                this.listener.onViewClick(v, addressList[position], position)
            }
            contactsView.mContactEdit.setOnClickListener(listener)
            contactsView.mDefaultDeliverAddress.setOnClickListener(listener)
            contactsView.mDefaultReceiverAddress.setOnClickListener(listener)
            // Here listener is the local OnClickListener, which shadows the property. A delete tap
            // therefore also reaches onViewClick with the delete view, but it goes through
            // clickWithTrigger instead of a plain click listener.
            contactsView.mContactDelete.clickWithTrigger { listener.onClick(it) }
            // A tap on the row itself goes to onItemClick rather than onViewClick.
            contactsView.setOnClickListener { v ->
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                this.listener.onItemClick(v, addressList[position], position)
            }
            viewHolder
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

}
