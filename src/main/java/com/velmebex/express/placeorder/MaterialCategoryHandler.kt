/*
 * Stores the received material category on the fragment, where HappyReturnHandler reads
 * restrict_insured to decide whether the insured tab is shown.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.deliver.MaterialCategory

class MaterialCategoryHandler(private val fragment: BasePlaceOrderFragment) :
    (Int, String, MaterialCategory) -> Unit {

    override fun invoke(code: Int, message: String, result: MaterialCategory) {
        fragment.materialCategory = result
    }
}
