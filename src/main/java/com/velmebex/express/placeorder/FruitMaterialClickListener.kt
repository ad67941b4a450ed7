/*
 * Opens the fruit material picker as a child screen for a result with request code 1035, passing
 * the category list and any category id the order already holds.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import android.widget.TextView

class FruitMaterialClickListener(private val fragment: ServiceAndChargeFragment) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        val fragment1 = FruitMaterialFragment()
        val bundle = Bundle()
        bundle.putSerializable(
            "fruit_material_list",
            fragment.materialCategory?.fruit_material_category_list
        )
        // The id key is added only when the order has a category, so a new order sends just the
        // list.
        if (fragment.placeOrder?.fruit_material_category != null) {
            bundle.putLong("fruit_material_id", fragment.placeOrder?.fruit_material_category!!)
        }
        fragment1.arguments = bundle
        fragment.startForResult(fragment1, 1035)
    }
}
