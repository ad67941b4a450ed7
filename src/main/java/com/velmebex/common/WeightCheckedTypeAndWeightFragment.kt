/*
 * A TypeAndWeightFragment for parcels over five kilograms. The weight picker starts at 6.0 with a
 * minimum of 5.01, fruit is disabled, and type ids 0, 11 and 12 are removed. onPreSubmit checks
 * its rules in order and stops at the first failure, showing that rule's toast and returning
 * false. It returns true only when every rule passes.
 */
package com.velmebex.common

import android.content.Context
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import app.component.formatThousandthsLong
import org.jetbrains.anko.toast

class WeightCheckedTypeAndWeightFragment : TypeAndWeightFragment() {
    override fun applyMaxWeight() {
        binding.pickerWeight.setMinNUmber(5.01)
        binding.pickerWeight.inputNumber = 6.0
        binding.pickerWeight.setMaxNUmber(formatThousandthsLong(maxWeight).toDouble())
    }

    override fun isFruitEnabled(): Boolean = false

    // Types 0, 11 and 12 are not offered on this page.
    override fun filterTypes(list: ArrayList<ConfigItem?>) {
        // Null items stay in the list, because null?.id is null and matches none of the excluded
        // ids.
        val filtered = list.filter {
            it?.id != 0L && it?.id != 11L && it?.id != 12L
        } as ArrayList<ConfigItem?>
        // The filtered list replaces typeList, so filtering again later gives the same result.
        this@WeightCheckedTypeAndWeightFragment.typeList = filtered
        typeAdapter.updateData(filtered, false)
    }

    override fun onPreSubmit(data: TypeWeightData, context: Context): Boolean {
        when {
            // A weight of 5.0 fails here before any dimension is checked.
            binding.pickerWeight.inputNumber < 5.01 -> {
                context.toast(context.resources.getString(R.string.weight_above_five_kg))
                return false
            }

            // Each side is checked only when given and must lie in 1..max inclusive. For example,
            // with maxLength 60, the values 0 and 61 fail and 60 passes.
            data.length != null && (data.length!!.toInt() < 1 || data.length!!.toInt() > maxLength) -> {
                context.toast(context.resources.getString(R.string.lenghtExceed) + "[1-" + maxLength + "cm]!")
                return false
            }

            data.width != null && (data.width!!.toInt() < 1 || data.width!!.toInt() > maxWidth) -> {
                context.toast(context.resources.getString(R.string.widthExceed) + "[1-" + maxWidth + "cm]!")
                return false
            }

            data.height != null && (data.height!!.toInt() < 1 || data.height!!.toInt() > maxHeight) -> {
                context.toast(context.resources.getString(R.string.heightExceed) + "[1-" + maxHeight + "cm]!")
                return false
            }

            // Applies only when all three sides are given. For example, 50 + 40 + 30 = 120 fails
            // when maxSumOfLwh is 100, even if each side is within its own limit.
            data.length != null && data.width != null && data.height != null && data.length!!.toInt() + data.width!!.toInt() + data.height!!.toInt() > maxSumOfLwh -> {
                context.toast(context.resources.getString(R.string.sizeExceed) + "[" + maxSumOfLwh + "cm]")
                return false
            }
        }
        return true
    }
}
