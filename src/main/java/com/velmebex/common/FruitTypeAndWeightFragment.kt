/*
 * Narrows the type-and-weight screen to one config item and checks parcel dimensions before
 * submission. filterTypes replaces both typeList and the adapter's data with the filtered items.
 * onPreSubmit stops at the first failed check, shows a toast and returns false, and returns true
 * otherwise.
 */
package com.velmebex.common

import android.content.Context

import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import com.velmebex.widget.toast.userToast

class FruitTypeAndWeightFragment : TypeAndWeightFragment() {


    override fun filterTypes(list: ArrayList<ConfigItem?>) {
        // Keeps only entries whose id is 11; null entries drop out because their id reads as null.
        val data = list.filter { it?.id == 11L }
        typeList = ArrayList(data)
        typeAdapter.updateData(data, false)
    }

    override fun onPreSubmit(typeData: TypeAndWeightFragment.TypeWeightData, context: Context): Boolean {
        // A dimension is range-checked only when it was entered, so a null side passes.
        if (typeData.length != null && (typeData.length!! < 1 || typeData.length!! > maxLength)) {
            userToast(context, context.resources.getString(R.string.lenghtExceed) + "[1-" + maxLength + "cm]!")
            return false
        }
        if (typeData.width != null && (typeData.width!! < 1 || typeData.width!! > maxWidth)) {
            userToast(context, context.resources.getString(R.string.widthExceed) + "[1-" + maxWidth + "cm]!")
            return false
        }
        if (typeData.height != null && (typeData.height!! < 1 || typeData.height!! > maxHeight)) {
            userToast(context, context.resources.getString(R.string.heightExceed) + "[1-" + maxHeight + "cm]!")
            return false
        }
        // Example: 30+20+10=60 passes each per-side limit but fails when maxSumOfLwh is 50; the
        // sum is checked only when all three sides are set.
        if (typeData.length != null && typeData.width != null && typeData.height != null && typeData.length!! + typeData.width!! + typeData.height!! > maxSumOfLwh) {
            userToast(context, context.resources.getString(R.string.sizeExceed) + "[$maxSumOfLwh" + "cm]")
            return false
        }
        return true
    }
}
