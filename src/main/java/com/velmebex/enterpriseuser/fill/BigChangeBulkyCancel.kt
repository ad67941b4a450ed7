/*
 * Cancel action of the speed-versus-bulky dialog: unchecks the speed view, clears the speed flag,
 * sets the category to bulky and asks the view model for a bulky quote with the weight and
 * dimensions.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

import com.velmebex.express.deliver.BulkyBody
import com.velmebex.utils.ExpressCategory

internal class BigChangeBulkyCancel(val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog : DialogInterface) {
        fragment.binding.vFragmentFillSpeed.setCheck(false)
        fragment.mIsCheckedSpeed = false
        fragment.mExpressCategory = ExpressCategory.BULKY
        fragment.mWeightValue
        // weight is sent in grams
        fragment.configViewModel.bulky(BulkyBody(fragment.mWeightValue * 1000 , fragment.mLength , fragment.mWidth , fragment.mHeight , false))
    }
}
