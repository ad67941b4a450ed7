/*
 * An address list whose contact rows carry edit, delete and default toggles. It replaces only that
 * row's holder and binding; counting, the placeholder and list changes come from
 * AddressListAdapter. defaultMode decides which toggle shows: 1 the deliver one, 2 the receiver
 * one, any other value neither. Control clicks reach listener.onViewClick and row taps reach
 * onItemClick, each with the item and current position.
 */
package com.velmebex.express.address.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.address.AddressItemClickListener
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.contacts.WithOperationContactsView

class WithOperationAddressListAdapter(
    val defaultMode: Int,
    val listener: AddressItemClickListener
) : AddressListAdapter() {
    //寄件 收件地址的默认操作

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            val view = WithOperationContactsView(parent.context)
            val viewHandle = AddressItemViewHolder(view)
            // One listener serves edit, default-address toggles and delete
            val clickListener = View.OnClickListener { v ->
                val position = viewHandle.adapterPosition
                // A click while a change is pending has no position and is dropped rather than
                // indexing the list.
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                val item = addressList[position]
                // The listener tells edit, delete and the two default toggles apart by the view's id.
                listener.onViewClick(v, item, position)
            }
            view.mContactEdit.setOnClickListener(clickListener)
            view.mDefaultDeliverAddress.setOnClickListener(clickListener)
            view.mDefaultReceiverAddress.setOnClickListener(clickListener)
            // Visibility is set at creation only, which holds because defaultMode is a val.
            view.mDefaultDeliverAddress.visibility = if (defaultMode == 1) View.VISIBLE else View.GONE
            view.mDefaultReceiverAddress.visibility = if (defaultMode == 2) View.VISIBLE else View.GONE
            // Delete passes through clickWithTrigger before the shared listener, so onViewClick
            // still gets the delete view as v.
            view.mContactDelete.clickWithTrigger {
                clickListener.onClick(it)
            }
            // Tapping the row itself picks the address, with a 600 ms throttle.
            view.clickWithTrigger(600L) {
                val position = viewHandle.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@clickWithTrigger
                listener.onItemClick(it, addressList[position], position)
            }
            return viewHandle
        }
        // Other view types get the base placeholder.
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressItemViewHolder) {
            val item = addressList[position]
            holder.itemView.let {
                it as WithOperationContactsView
                it.setBackgroundColor(Color.WHITE)
                // Only phone is shown here, not phone2.
                it.setContactInfo(
                    item.name,
                    item.phone,
                    "${item.detail_address} \n${item.district_name} ${item.city_name} ${item.province_name}\n" +
                        "${item.district_en_name} ${item.city_en_name} ${item.province_en_name} ${item.postal_code}",
                    null,
                    hintText
                )
                // Both toggles are set on every bind, since a recycled row keeps the previous
                // item's check state.
                it.mDefaultReceiverAddress.isChecked = item.dst_default
                it.mDefaultDeliverAddress.isChecked = item.src_default
            }
            // Returning skips the base binding, which handles the placeholder.
            return
        }
        super.onBindViewHolder(holder, position)
    }
}
