/*
 * Shared key strings for scheme parameters, of which only COD_ENABLE is a compile-time constant
 * usable in annotations.
 */
package com.velmebex.express.scheme.api

object KeyConstans {
    val KEY_VALUE = "v"
    val KEY_TYPE = "type"
    val KEY_BIZPARAM = "bizparam"
    val KEY_PAGEPATH = "path"
    val KEY_PARAMS = "params"
    val KEY_IS_FROM_DELIVERY = "key_is_from_delivery"
    const val COD_ENABLE = "cod_enabled"
}
