/*
 * Stores a successfully loaded material category on the fragment, where OpenFruitMaterialAction
 * later reads its fruit material list.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.deliver.MaterialCategory

internal class MaterialCategoryCallback(private val fragment: NewDeliveryFragment) : (Int, String, MaterialCategory) -> Unit {
    override fun invoke(i: Int, message: String, result: MaterialCategory) {
        fragment.materialCategory = result
    }
}
