/*
 * Shows an address list for managing saved addresses. Each normal row offers edit, delete and two
 * default-address toggles. All four controls fire the same listener call with the tapped view, the
 * address and the position, so the listener tells the actions apart by which view it receives. The
 * row itself gets no click handler. Other view types are created and bound by AddressListAdapter.
 */
package com.velmebex.enterpriseuser.receiveradderess.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmebex.enterpriseuser.receiveradderess.AddressItemViewClickListener
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.ViewType
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.widget.contacts.WithOperationContactsView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WithOperationAddressAdapter(val viewClickListener: AddressItemViewClickListener) :
    AddressListAdapter() {

    /**
     * Only rows whose type equals TYPE_NORMAL.ordinal get the custom holder. Everything else comes
     * from the parent adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_NORMAL.ordinal -> {
                AddressViewHolder(
                    WithOperationContactsView(parent.context)
                )
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder) {
            // The item at this position must be an AddressData, or the cast throws.
            val addressData = items[position] as AddressData
            val contactsView = holder.itemView as WithOperationContactsView
            contactsView.setBackgroundColor(Color.WHITE)
            // The text is built as the detail address, a newline, then district, city, province
            // and postal code. It is passed with the current search keyword.
            contactsView.updateViews(
                addressData.name, addressData.phone,
                "${addressData.detail_address} \n${addressData.district_name} ${addressData.city_name} ${addressData.province_name} ${addressData.postal_code}",
                null,
                mSearchKeyword
            )
            // Both flags are reset on every bind so a recycled row always matches its current
            // address.
            contactsView.mDefaultReceiverAddress.isChecked = addressData.dst_default
            contactsView.mDefaultDeliverAddress.isChecked = addressData.src_default
            // Only the choose view is hidden here. The divider lines and operation view stay
            // visible, unlike in ChooseReceiverAdapter.
            contactsView.mChooseView.visibility = View.GONE

        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    inner class AddressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            val contactsView = itemView as WithOperationContactsView
            // Each handler reads adapterPosition when clicked, so it reports the row's current
            // index. The tracking call runs after the listener returns.
            itemView.mContactEdit.setOnClickListener {
                viewClickListener.onViewClick(it, items[adapterPosition] as AddressData, adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            itemView.mDefaultDeliverAddress.setOnClickListener {
                viewClickListener.onViewClick(it, items[adapterPosition] as AddressData, adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            itemView.mDefaultReceiverAddress.setOnClickListener {
                viewClickListener.onViewClick(it, items[adapterPosition] as AddressData, adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            itemView.mContactDelete.setOnClickListener {
                viewClickListener.onViewClick(it, items[adapterPosition] as AddressData, adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }


    }
}
