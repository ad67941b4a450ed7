/*
 * Stores the promotion data on the fragment and derives fruitList from it the same way
 * ServiceDataUpdateCallback does. When the type id is 11, fruitList is true and freight is
 * checked, both the freight and the speed checkboxes are disabled.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.widget.speed.FreightTabLayout

internal class ServicePromotionResultCallback(private val fragment: BaseFillFragment)
    : (Int, String, ServicePromotionData) -> Unit {
    override fun invoke(code: Int, message: String, promotionData: ServicePromotionData) {
        fragment.mServicePromotionData = promotionData
        fragment.fruitList = fragment.mServicePromotionData?.strategy_list
            ?.filter { it.strategy_name == "speed" }
            ?.firstOrNull()
            ?.factor_list
            ?.filter { it.factor == 11f }
            ?.takeIf{ it.isNotEmpty() }
            ?.get(0)
            ?.force_speed
            ?: false

        // This branch only disables the checkboxes; nothing in this callback enables them again if
        // the condition later stops holding.
        if (fragment.mTypeData?.id == 11L && fragment.fruitList == true && fragment.binding.freightLayout.isChecked()) {
            fragment.binding.freightLayout.mCheckBox.isEnabled = false
            (fragment.binding.vFragmentFillSpeed as FreightTabLayout).mCheckBox.isEnabled = false
        }
    }
}
