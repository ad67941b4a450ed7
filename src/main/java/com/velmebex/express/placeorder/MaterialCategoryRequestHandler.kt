package com.velmebex.express.placeorder

import handler.handleSingleSuccess
import result.SingleResult

internal class MaterialCategoryRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        // Only success sets materialCategory; otherwise it keeps its previous value, possibly
        // null.
        it.handleSingleSuccess(MaterialCategoryCallback(fragment))
    }
}
