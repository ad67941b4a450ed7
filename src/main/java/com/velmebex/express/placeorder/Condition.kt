/*
 * Immutable set of order options. The first four are required Int values, while the last three may
 * be null.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class Condition(
    /** エクスプレスカテゴリー */
    val expressCategory: Int,

    /** 決済方法 */
    val settlementType: Int,

    val couponEnabled: Int,

    val needCod: Int,

    val support_insured: Boolean?,

    val support_opd_insure: Boolean?,

    val recommend_type: Int?,

)
