/*
 * Observes the material category result and uses its plant configuration to show or hide the plant
 * group view.
 */
package com.velmebex.express.main

import android.view.View
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
/**
 *  handle plant group config
 */
internal class PlantGroupObserver(private val fragment: DeliveryIndexFragment) : (SingleResult<MaterialCategory>) -> Unit {
    override fun invoke(it: SingleResult<MaterialCategory>) {
        // The group is visible only when plant_config is non-null and plant_enabled is exactly
        // true. A missing config or a false flag hides it.
        AppUtils.handleSingleSuccess(it) { _, _, data ->
            fragment.binding.plantGroup.visibility =
                if (data.plant_config?.plant_enabled == true) View.VISIBLE else View.GONE
        }
    }
}
