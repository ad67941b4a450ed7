/*
 * Decides whether coupon use must be blocked for the current express category, and shows a toast
 * as a side effect when it is. Only the BULKY category blocks it.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import com.velmebex.utils.ExpressCategory
import org.jetbrains.anko.support.v4.toast

/**
 * 封装逻辑：检查是否能够使用优惠券，Bulky 不支持
 */
internal class BulkyCouponCheck(private val fragment: BaseFillFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        // Bulky 不能使用优惠券
        return if (fragment.mExpressCategory == ExpressCategory.BULKY) {
            val string = fragment.getString(R.string.coupon_code_is_not_available_for_bulky_parcels)
            fragment.toast(string)
            // Returning true means the check failed and the user has already been told why.
            true
        } else {
            false
        }
    }
}
