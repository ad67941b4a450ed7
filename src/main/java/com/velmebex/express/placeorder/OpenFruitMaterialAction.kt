/*
 * Opens FruitMaterialFragment with "see" set to true and the fruit material list taken from the
 * fragment's stored material category.
 */
package com.velmebex.express.placeorder

import android.os.Bundle

/**
 * 打开水果材质回调
 */
internal class OpenFruitMaterialAction(private val fragment: NewDeliveryFragment) : () -> Unit {
    override fun invoke() {
        fragment.start(
                FruitMaterialFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("see", true)
                        // If materialCategory has not loaded yet, null is stored under
                        // fruit_material_list.
                        putSerializable("fruit_material_list", fragment.materialCategory?.fruit_material_category_list)
                    }
                },
        )
    }
}
