/*
 * Handles clicks on a parcel row in two modes. Mode 0 hands the holder, adapter, order and clicked
 * view to ParcelDeleteDialog.show. Any other mode opens the host fragment's child form, filled
 * with the row's order, its position and the host's flags, and awaits its result under request
 * code 160.
 */
package com.velmebex.enterpriseuser.main.adapter

import android.os.Bundle
import android.view.View
import com.velmebex.enterpriseuser.main.ParcelListFragment
import com.velmebex.express.placeorder.PlaceOrder
import com.velmebex.express.utils.getItemAtPosition
import kotlin.jvm.internal.Ref

class ParcelClickListener(
    val holder: Any,
    val adapter: ParcelListAdapter2,
    val extra: Any,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The adapter builds this listener with mode 1 for the edit button, so only the else
        // branch runs for those clicks.
        when (mode) {
            0 -> {
                val anchor = holder as Ref.ObjectRef<*>
                val placeOrder = extra as PlaceOrder
                ParcelDeleteDialog.show(anchor, adapter, placeOrder, view)
            }
            else -> {
                val vh = holder as PlaceholderViewHolder
                // The click does nothing when the row's order can't be found or the adapter has no
                // host fragment.
                val item = vh.getItemAtPosition(adapter.items) as PlaceOrder? ?: return
                val cb = adapter.host ?: return
                val position = vh.adapterPosition
                val fragment = cb
                val child = fragment.createChildFragment()
                child.arguments = Bundle().apply {
                    putInt("position", position)
                    putSerializable("place_order_data", item)
                    putBoolean("bulky_enter_enabled", fragment.bulkyEnterEnabled)
                    putBoolean("fruit_enter_enabled", fragment.fruitEnterEnabled)
                    // The plant flag is always false here, while the bulky and fruit flags copy
                    // the host fragment's current settings.
                    putBoolean("plant_enter_enabled", false)
                    putSerializable("Delivery_Data", item.mDeliverAddressData)
                }
                fragment.startForResult(child, 160)
            }
        }
    }
}
