package com.velmebex.express.main.api

import androidx.annotation.Keep

/**
 * Feature switch configuration values.
 */
@Keep
data class SwitchCfgData constructor(
    val HOME_MYOPERATION_INVOICES: Int,

    val MY_COUPON: Int,

    val MY_INVOICES: Int,

    val SEND_FLASHTOY_PRINT_GRAPHIC: Int,

    val SEND_FLASHTOY_PRINT_LABEL: Int,

    val SEND_FLASHTOY_PRINT_LABEL_BATCH: Int,

    val MY_RECEIPT: Int,

    val STAFF_REFEREE: Int,

    val REFEREE_PHONE: Int,

    val PROMOTION_ACTIVITIES_SWITCH: Int,

    val HOME_STORE: Int,

    val MATERIAL: Int,

    val MY_FH_INVOICES: Int,

    )
