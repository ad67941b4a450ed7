/*
 * Weight variant of TypeAndWeightFragment: validation is delegated to checkDimensionLimits, and
 * the type list keeps only the config item with id 12.
 */
package com.velmebex.common

import android.content.Context
import android.view.View
import com.velmebex.configuration.api.data.ConfigItem

/**
 * 重量规则
 */
class WeightFragment : TypeAndWeightFragment() {

    override fun onPreSubmit(data: TypeAndWeightFragment.TypeWeightData, context: Context): Boolean {
        return checkDimensionLimits(data, context)
    }

    /**
     * needsInit is cleared and the empty view is hidden before filtering. When no item has id 12,
     * typeList becomes empty but the adapter is not updated and keeps its previous data.
     */
    override fun filterTypes(list: ArrayList<ConfigItem?>) {
        needsInit = false

        binding.emptyView.visibility = View.GONE

        val filteredList = ArrayList<ConfigItem?>()

        for (configItem in list) {
            if (configItem?.id == 12L) {
                filteredList.add(configItem)
            }
        }
        typeList = filteredList
        if (filteredList.isEmpty()) {
            return
        }
        this.typeAdapter.updateData(filteredList, false)
    }
}
