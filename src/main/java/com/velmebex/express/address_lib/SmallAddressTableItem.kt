/*
 * Pairs a province name with its code as a Serializable value.
 */
package com.velmebex.express.address_lib

import java.io.Serializable

data class SmallAddressTableItem(
    val province_name: String,
    val province_code: String
) : Serializable
