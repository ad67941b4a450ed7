/*
 * Holds one sub-order's state, amounts and material details. Every field except state may be null,
 * and implementing Serializable lets instances go through Java serialization.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DetailOrderData(
    val sub_order_id: String?,
    val pno: String?,
    val state: Int,
    val state_text: String?,
    val cod_amount: Long?,
    val barcode: String?,
    val material_name: String?,
    val material_price: Long?,
    val material_specification: String?,
    val num: Int?,
    val material_urls: List<String>?
) : Serializable
