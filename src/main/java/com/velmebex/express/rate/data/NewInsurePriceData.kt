/*
 * One entry of the newer insurance quote. Every field is nullable and needs a null check.
 */
package com.velmebex.express.rate.data

data class NewInsurePriceData(
    val amount: Int?,
    val insure_express_category: Int?,
    val message: String?
)
