/*
 * Refreshes the fragment's data on a receiver address click when parcels exist; with an empty
 * parcel list it only shows the no-receiver-address toast.
 */
package com.velmebex.express.placeorder

import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class ReceiverAddressClickListener(private val fragment: NewDeliveryFragment) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        if (fragment.placeOrders.isNotEmpty()) {
            fragment.refreshData()
        } else {
            fragment.toast(R.string.hintNoReceiverAddress)
        }
    }

}
