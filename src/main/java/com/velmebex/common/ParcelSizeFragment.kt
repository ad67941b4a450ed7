/*
 * Validates the parcel dimensions before submission and limits the type list to the config item
 * with id 11.
 */
package com.velmebex.common

import android.content.Context
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import org.jetbrains.anko.toast

/**
 * 尺寸规则
 */
class ParcelSizeFragment : TypeAndWeightFragment() {

    /**
     * Each dimension is checked only when it is entered, against the inclusive range 1 to its
     * maximum. The sum is checked only when all three are present. The first failure shows a toast
     * and returns false. For example, with maxSumOfLwh 150, dimensions 50, 50 and 60 pass the
     * individual checks but fail on the sum 160.
     */
    override fun onPreSubmit(data: TypeAndWeightFragment.TypeWeightData, context: Context): Boolean {
        val l = data.length
        val w = data.width
        val h = data.height
        if (l != null && (l < 1 || l > maxLength)) {
            context.toast(context.resources.getString(R.string.lenghtExceed) + "[1-" + maxLength + "cm]!")
            return false
        }
        if (w != null && (w < 1 || w > maxWidth)) {
            context.toast(context.resources.getString(R.string.widthExceed) + "[1-" + maxWidth + "cm]!")
            return false
        }
        if (h != null && (h < 1 || h > maxHeight)) {
            context.toast(context.resources.getString(R.string.heightExceed) + "[1-" + maxHeight + "cm]!")
            return false
        }
        if (l != null && w != null && h != null && (l + w + h) > maxSumOfLwh) {
            context.toast(context.resources.getString(R.string.sizeExceed) + "[" + maxSumOfLwh + "cm]")
            return false
        }
        return true
    }

    /**
     * Null entries and every id other than 11 are dropped. The adapter is updated even when
     * nothing remains.
     */
    override fun filterTypes(list: ArrayList<ConfigItem?>) {
        val filteredList = ArrayList<ConfigItem?>()

        for (configItem in list) {
            if (configItem?.id == 11L) {
                filteredList.add(configItem)
            }
        }
        typeList = filteredList
        this.typeAdapter.updateData(filteredList, false)
    }
}
