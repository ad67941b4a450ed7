/*
 * Handles only the success branch of the material category request; on failure or error
 * fragment.materialCategory keeps its previous value.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class MaterialCategoryRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        it.handleSingleSuccess(MaterialCategoryCallback(fragment))
    }
}
