/*
 * Negative action of the bulky-versus-speed dialog: unchecks the bulky tab, sets speed as the
 * category and refetches the price, so the speed switch stays on.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout

class BulkyChangeSpeedCancel(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog : DialogInterface) {
        (fragment.binding.includeBigDealIn.bigDealLayout as FreightTabLayout).setCheck(false)
        fragment.mExpressCategory = ExpressCategory.SPEED
        fragment.getPriceFee()
    }
}
