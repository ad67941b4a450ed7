/*
 * Runs the cached-order check only when the chosen index is 1; any other index does nothing.
 */
package com.velmebex.express.placeorder

internal class PlantInfoCallback(private val fragment: NewDeliveryFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 1)
            fragment.checkCacheOrderData()
    }
}
