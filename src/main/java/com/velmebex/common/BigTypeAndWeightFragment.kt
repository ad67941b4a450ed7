/*
 * Restricts the shared type-and-weight form to large parcels: it sets the weight picker's bounds,
 * drops two item types from the type list and turns off the fruit option. Before submission,
 * onPreSubmit checks the entered values in order, shows a toast for the first failure and returns
 * false. Dimensions may be left empty, but any side given must lie between 1 and its maximum, and
 * the weight must reach minWeight.
 */
package com.velmebex.common

import android.content.Context
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.enterpriseuser.utils.getWeightTextLong
import com.velmebex.express.R
import com.velmebex.widget.toast.userToast

class BigTypeAndWeightFragment : TypeAndWeightFragment() {

    companion object {
        private const val MIN_WEIGHT = 5.0 //非泰国大件最小重量为 5kg， 重量需要大于等于 5kg
        private const val MIN_WEIGHT_TH = 5.01 //泰国大件最小重量为 5.01kg， 重量需要大于等于 5.01kg

    }

    // 泰国版本使用 MIN_WEIGHT_TH
    private val minWeight: Double
        get() = if ("th" == "th") MIN_WEIGHT_TH else MIN_WEIGHT

    /**
     * The picker's floor is minWeight (5.01), its starting value is 6.0, and its ceiling is
     * maxWeight converted through getWeightTextLong.
     */
    override fun applyMaxWeight() {
        binding.pickerWeight.setMinNUmber(minWeight)
        if("th" == "th") {
            binding.pickerWeight.inputNumber = 6.0
        } else {
            binding.pickerWeight.inputNumber = minWeight
        }
        binding.pickerWeight.setMaxNUmber(getWeightTextLong(maxWeight).toDouble())
    }

    override fun isFruitEnabled(): Boolean = false

    override fun filterTypes(list: ArrayList<ConfigItem?>) {
        // Removes items whose id is 0 or 11. A null item gives a null id, which matches neither,
        // so null items stay. typeList and the adapter get the same filtered list, which keeps
        // them aligned.
        list.filter { item -> item?.id != 0L && item?.id != 11L }.let {
            typeList = ArrayList(it)
            typeAdapter.updateData(it, false)
        }
    }

    override fun onPreSubmit(typeData: TypeWeightData, context: Context): Boolean {
        // 泰国不要求填写长宽高
        val noSize: Boolean = "th" == "th"
        // Because noSize is set, a missing side is never rejected here; only sides that are
        // present are range-checked below.
        if (typeData.length == null && !noSize) {
            userToast(context, R.string.lengthIsNull)
            return false
        }
        if (typeData.width == null && !noSize) {
            userToast(context, R.string.widthIsNull)
            return false
        }
        if (typeData.height == null && !noSize) {
            userToast(context, R.string.heightIsNull)
            return false
        }
        // Reads the picker's value rather than typeData, so an entry of 5.0 fails against the 5.01
        // floor.
        if (binding.pickerWeight.inputNumber < minWeight) {
            val string: String = context.resources.getString(R.string.weight_above_five_kg)
            userToast(context, string)
            return false
        }
        //判断LWH边长大小
        if (typeData.length != null && (typeData.length!! < 1 || typeData.length!! > maxLength)) {
            userToast(
                context,
                context.resources.getString(R.string.lenghtExceed) + "[1-" + maxLength + "cm]!"
            )
            return false
        }
        if (typeData.width != null && (typeData.width!! < 1 || typeData.width!! > maxWidth)) {
            userToast(
                context,
                context.resources.getString(R.string.widthExceed) + "[1-" + maxWidth + "cm]!"
            )
            return false
        }
        if (typeData.height != null && (typeData.height!! < 1 || typeData.height!! > maxHeight)) {
            userToast(
                context,
                context.resources.getString(R.string.heightExceed) + "[1-" + maxHeight + "cm]!"
            )
            return false
        }
        // The sum is checked only when all three sides are present. For example, 40 + 30 + 20 = 90
        // must not exceed maxSumOfLwh.
        if (typeData.length != null && typeData.width != null && typeData.height != null) {
            if (typeData.length!! + typeData.width!! + typeData.height!! > maxSumOfLwh) {
                userToast(
                    context,
                    context.resources.getString(R.string.sizeExceed) + "[" + maxSumOfLwh + "cm]"
                )
                return false
            }
        }
        return true
    }
}
