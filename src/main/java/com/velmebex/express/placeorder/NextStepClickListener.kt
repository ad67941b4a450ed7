/*
 * With at least one parcel and a sender set, shows the clear-data hint; otherwise finishes the
 * host activity at once.
 */
package com.velmebex.express.placeorder

import android.widget.TextView

class NextStepClickListener(private val fragment: NewDeliveryFragment) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        if (fragment.placeOrders.isNotEmpty() && fragment.senderAddress != null) {
            fragment.showClearDataHint()
        } else {
            NewDeliveryFragment.getHostActivity(fragment).finish()
        }
    }
}
