/*
 * Callback that address rows use to report the tapped view, its address and its adapter position.
 */
package com.velmebex.enterpriseuser.receiveradderess

import android.view.View

import com.velmebex.express.user.api.common.AddressData

interface AddressItemViewClickListener {
    fun onViewClick(view: View, addressData: AddressData,adapterPosition: Int)
}
