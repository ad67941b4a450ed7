/*
 * Closes the service and charge screen by popping the fragment.
 */
package com.velmebex.express.placeorder

import android.widget.TextView

class PopClickListener(private val fragment: ServiceAndChargeFragment) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        fragment.pop()
    }
}
