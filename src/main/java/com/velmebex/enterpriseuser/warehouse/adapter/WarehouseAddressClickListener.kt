/*
 * Handles taps on a warehouse row and on its edit and delete labels, choosing the behaviour from
 * the action constant given at construction. Each tap resolves the row's current item from the
 * adapter's items through the holder. It does nothing if no item is found or the adapter has no
 * listener. Select hands the item to the listener's fragment. Edit opens UpdateWarehouseFragment
 * for a result with the item and a title. Any other action asks the listener to delete the item.
 */
package com.velmebex.enterpriseuser.warehouse.adapter

import android.os.Bundle
import android.view.View
import com.velmebex.enterpriseuser.warehouse.UpdateWarehouseFragment
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.utils.getItemAtPosition

class WarehouseAddressClickListener(
    val viewHolder: WarehouseItemViewHolder,
    val adapter: WarehouseAddressAdapter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_SELECT -> {
                val item = viewHolder.getItemAtPosition(adapter.items) as WarehouseAddressData? ?: return
                val listener = adapter.listener ?: return
                listener.fragment.onWarehouseChosen(item)
            }
            ACTION_EDIT -> {
                val item = viewHolder.getItemAtPosition(adapter.items) as WarehouseAddressData? ?: return
                val listener = adapter.listener ?: return
                val updateFragment = UpdateWarehouseFragment()
                val bundle = Bundle()
                val fragment = listener.fragment
                // The item travels in the Bundle as a Serializable under "address_data".
                bundle.putSerializable("address_data", item)
                bundle.putString("title", fragment.getString(R.string.update_warehouse_address))
                updateFragment.arguments = bundle
                // request code of the edit page result
                fragment.startForResult(updateFragment, 30)
            }
            else -> {
                // Reached by ACTION_DELETE and also by any action value other than 0 or 1.
                val item = viewHolder.getItemAtPosition(adapter.items) as WarehouseAddressData? ?: return
                val listener = adapter.listener ?: return
                listener.onDeleteWarehouse(item)
            }
        }
    }

    companion object {
        const val ACTION_SELECT: Int = 0
        const val ACTION_EDIT: Int = 1
        const val ACTION_DELETE: Int = 2
    }
}
