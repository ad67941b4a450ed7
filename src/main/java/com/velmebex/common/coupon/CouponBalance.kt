/*
 * Pairs balance_amount with balance_amount_text, both kept as strings.
 */
package com.velmebex.common.coupon

data class CouponBalance(
    val balance_amount: String,
    val balance_amount_text: String
)
