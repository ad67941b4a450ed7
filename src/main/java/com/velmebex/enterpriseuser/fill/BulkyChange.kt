/*
 * Reacts to the bulky tab being toggled. Turning it on while speed is checked opens
 * BulkyChangeAlert, which cannot be closed by touching outside it, so the user must pick a button.
 * Otherwise turning it on switches to bulky and requests a bulky quote. Turning it off falls back
 * to the common category and refetches the price.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.deliver.BulkyBody
import com.velmebex.utils.ExpressCategory

import org.jetbrains.anko.alert

class BulkyChange(private val fragment : BaseFillFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(isChecked : Boolean , isHumanChecked : Boolean) {
        if (isChecked) {
            if (fragment.binding.vFragmentFillSpeed.isChecked()) {
                fragment.requireActivity().alert(BulkyChangeAlert(fragment)).show().setCanceledOnTouchOutside(false)
            } else {
                fragment.mExpressCategory = ExpressCategory.BULKY
                fragment.mWeightValue
                // weight is sent in grams
                fragment.configViewModel.bulky(BulkyBody(fragment.mWeightValue * 1000 , fragment.mLength , fragment.mWidth , fragment.mHeight , false))
            }
        } else {
            fragment.mExpressCategory = ExpressCategory.COMMON
            fragment.getPriceFee()
        }
    }
}
