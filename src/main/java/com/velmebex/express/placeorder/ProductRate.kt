package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One product row of the print-order service step (PrintOrderServiceFragment): rows sharing a
 * groupKey are chosen one at a time; an insured product opens the insurance picker first.
 */
@Keep
data class ProductRate(
    val id: String = "",
    val groupKey: String? = null,
    val description: String? = null,
    val need_insured: Boolean = false,
    val is_staff_package: Boolean = false,
    val old_customer_settlement_id: String = "",
    val hidden: Boolean = false,
    val outRange: Boolean = false,
    var selected: Boolean = false
) : Serializable
