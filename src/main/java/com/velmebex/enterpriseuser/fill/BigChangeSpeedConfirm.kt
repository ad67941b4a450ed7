/*
 * Confirm action of the speed-versus-bulky dialog: unchecks the bulky tab, switches the category
 * to speed and refetches the price, leaving the speed switch checked.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout

internal class BigChangeSpeedConfirm(val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog : DialogInterface) {
        (fragment.binding.includeBigDealIn.bigDealLayout as FreightTabLayout).setCheck(false)
        fragment.mExpressCategory = ExpressCategory.SPEED
        fragment.getPriceFee()
    }
}
