/*
 * Material record with no nullable fields, tied to an order_id and carrying price, quantity,
 * specification and image URLs; it is Java-serializable.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Material(
    val barcode: String,
    val num: Int,
    val order_id: String,
    val material_name: String,
    val material_price: Long,
    val material_specification: String,
    val material_urls: List<String>
) : Serializable
