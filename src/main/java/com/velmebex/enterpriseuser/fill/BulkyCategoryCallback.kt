package com.velmebex.enterpriseuser.fill

import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout

internal class BulkyCategoryCallback(private val fragment: BaseFillFragment) : (Int, String, Any?) -> Unit {
    /**
     * The bulky tab and the BULKY category are set before getPriceFee, so pricing uses the new
     * category.
     */
    override fun invoke(code: Int, message: String, data: Any?) {
        (fragment.binding.includeBigDealIn.bigDealLayout as FreightTabLayout).setCheck(true)
        fragment.mExpressCategory = ExpressCategory.BULKY
        fragment.getPriceFee()
    }
}
