package com.velmebex.express.address

import android.view.View
import com.velmebex.express.user.api.common.AddressData

/**
 * What an address row with operations reports: a tap on the row itself, or on one of its
 * buttons (edit, delete, the two default toggles), told apart by the view's id.
 */
interface AddressItemClickListener {
    fun onItemClick(view: View?, addressData: AddressData, position: Int)

    fun onViewClick(view: View?, addressData: AddressData, adapterPosition: Int)
}
