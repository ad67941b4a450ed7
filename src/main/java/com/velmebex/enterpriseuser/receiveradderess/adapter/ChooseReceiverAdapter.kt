/*
 * Shows an address list for picking a receiver. Each normal row is a WithOperationContactsView
 * with its choose, divider and operation views hidden. A tap anywhere on the row sends that row's
 * address and position to the listener. View types other than normal fall back to
 * AddressListAdapter for creating and binding.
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

class ChooseReceiverAdapter(val viewClickListener: AddressItemViewClickListener) :
    AddressListAdapter() {

    /**
     * The view type is matched against the enum ordinal, so only rows whose type is
     * TYPE_NORMAL.ordinal get the custom holder.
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
            // Assumes every position bound to an AddressViewHolder holds an AddressData. Any other
            // item type there throws ClassCastException.
            val addressData = items[position] as AddressData
            val contactsView = holder.itemView as WithOperationContactsView
            contactsView.setBackgroundColor(Color.WHITE)
            // The address text is the detail address, then a newline, then district, city,
            // province and postal code separated by spaces. The adapter's current search keyword
            // is passed through unchanged.
            contactsView.updateViews(
                addressData.name, addressData.phone,
                "${addressData.detail_address} \n${addressData.district_name} ${addressData.city_name} ${addressData.province_name} ${addressData.postal_code}",
                null,
                mSearchKeyword
            )
            // Both default flags are set on every bind. Recycled rows therefore never keep the
            // flags of a previous address.
            contactsView.mDefaultReceiverAddress.isChecked = addressData.dst_default
            contactsView.mDefaultDeliverAddress.isChecked = addressData.src_default
            // Hiding these four views leaves only the contact details and the two default flags
            // visible on the row.
            contactsView.mChooseView.visibility = View.GONE
            contactsView.mLine1.visibility = View.GONE
            contactsView.mLine2.visibility = View.GONE
            contactsView.mOperateView.visibility = View.GONE

        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    inner class AddressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            val contactsView = itemView as WithOperationContactsView
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so the listener gets the row's current
                // index even if items moved after the holder was created.
                viewClickListener.onViewClick(it, items[adapterPosition] as AddressData,adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }


    }
}
