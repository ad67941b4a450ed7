package com.velmebex.enterpriseuser.fill

import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout

internal class CommonCategoryCallback(private val fragment: BaseFillFragment) : (Int, String) -> Unit {
    /**
     * Unchecks the speed tab and falls back to COMMON before repricing; code and message are ignored.
     */
    override fun invoke(code: Int, message: String) {
        (fragment.binding.vFragmentFillSpeed as FreightTabLayout).setCheck(false)
        fragment.mExpressCategory = ExpressCategory.COMMON
        fragment.getPriceFee()
    }
}
