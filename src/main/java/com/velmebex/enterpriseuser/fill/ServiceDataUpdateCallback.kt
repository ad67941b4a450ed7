/*
 * After speed data loads, recomputes fruitList from the cached promotion data and adjusts the
 * speed and freight tabs. The speed checkbox is disabled when the type id is 11 and fruitList is
 * true.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.widget.speed.FreightTabLayout
import org.jetbrains.anko.alert

internal class ServiceDataUpdateCallback(private val fragment: BaseFillFragment) : (Int, String, Any?) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Any?) {
        // fruitList takes force_speed from the first factor equal to 11 in the first "speed"
        // strategy. Any null or empty link in that chain gives false.
        fragment.fruitList = fragment.mServicePromotionData?.strategy_list
            ?.filter { it.strategy_name == "speed" }
            ?.firstOrNull()
            ?.factor_list
            ?.filter { it.factor == 11f }
            ?.takeIf{ it.isNotEmpty() }
            ?.get(0)
            ?.force_speed
            ?: false

        fragment.binding.run {
            (vFragmentFillSpeed as FreightTabLayout).mCheckBox.isEnabled = !(fragment.mTypeData?.id == 11L && fragment.fruitList == true)
            // A null up-country amount counts as 0. When freight is unchecked and the amount is
            // not positive, a warning alert is shown.
            if (!fragment.binding.freightLayout.isChecked() && (fragment.upCountryAmount ?: 0) <= 0) {
                fragment.requireActivity().alert(UpCountryWarningCallback(fragment)).show()
            } else if (fragment.binding.freightLayout.isChecked() && fragment.fruitList == true && fragment.mTypeData?.id == 11L && (fragment.upCountryAmount
                    ?: 0) <= 0
            ) {
                freightLayout.setCheck(true)
                freightLayout.mCheckBox.isEnabled = false
            }
        }
    }
}
