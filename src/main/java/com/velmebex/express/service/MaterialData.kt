/*
 * Material line with no order id; num is its only mutable field, so the quantity can change in
 * place.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaterialData(
    val barcode: String,
    var num: Int,
    val name: String,
    val materialTxt: String,
    val price: Long,
    val specification: String,
    val urls: List<String>?
) : Serializable
