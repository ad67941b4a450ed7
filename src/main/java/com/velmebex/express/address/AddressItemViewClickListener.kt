/*
 * Callback for a click on a view inside an address row, with its data and adapter position.
 */
package com.velmebex.express.address

import android.view.View
import com.velmebex.express.user.api.common.AddressData

interface AddressItemViewClickListener {
    fun onViewClick(view: View, addressData: AddressData, adapterPosition: Int)
}
