/*
 * Plain value holder for a coupon's code, total amount and finish time.
 */
package com.velmebex.express.record.data

data class CouponData(
    val coupon_code:String,
    val coupon_total_amount:Int,
    val finished_at:Long
)
