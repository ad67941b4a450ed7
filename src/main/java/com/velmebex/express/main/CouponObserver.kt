/*
 * Shows the coupon balance by writing the result's balance_amount_text into the fragment's
 * couponBalance view as received, with no formatting here.
 */
package com.velmebex.express.main

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.common.coupon.CouponBalance
import com.velmebex.core.netx.SingleResult
/**
 * 优惠券观察者
 */
internal class CouponObserver(
    private val fragment: MineHomeFragment
) : (SingleResult<CouponBalance>) -> Unit {
    override fun invoke(it: SingleResult<CouponBalance>) {
        it.handleSingleSuccess { _, _, data ->
            val couponTextView = fragment.binding.couponBalance
            couponTextView.text = data.balance_amount_text
        }
    }
}
