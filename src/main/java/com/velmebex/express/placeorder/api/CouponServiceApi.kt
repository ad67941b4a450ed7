/*
 * Declares one hook that an implementation fills in to attach coupon handling to the given
 * fragment and CouponTabLayout. It reports back through callback with a String.
 */
package com.velmebex.express.placeorder.api

import com.velmebex.express.coupon.CouponTabLayout
import com.velmebex.express.placeorder.ServiceAndChargeFragment

//该支付方式 优惠券透出
interface CouponServiceApi {
    fun couponCallBack(
        fragment: ServiceAndChargeFragment,
        couponView: CouponTabLayout,
        callback: (String) -> Unit
    )
}
