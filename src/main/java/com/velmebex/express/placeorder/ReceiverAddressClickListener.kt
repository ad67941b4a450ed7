package com.velmebex.express.placeorder

import android.widget.TextView
import com.velmebex.express.R
import kotlin.reflect.x_2

class ReceiverAddressClickListener(private val fragment: NewDeliveryFragment) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // Orders are refreshed only when some exist; otherwise the no-receiver hint is shown.
        if (fragment.placeOrders.isNotEmpty()) {
            fragment.refreshData()
        } else {
            x_2.k(fragment, R.string.hintNoReceiverAddress)
        }
    }

}
