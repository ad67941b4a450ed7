/*
 * On an error result, unchecks the speed tab and falls back to COMMON before calling getPriceFee,
 * so pricing uses COMMON.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout

internal class CommonCategoryErrorCallback(private val fragment: BaseFillFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        (fragment.binding.vFragmentFillSpeed as FreightTabLayout).setCheck(false)
        fragment.mExpressCategory = ExpressCategory.COMMON
        fragment.getPriceFee()
    }
}
