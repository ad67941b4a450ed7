/*
 * Holds a long name, a short name and a mutable list of type strings as one value.
 */
package com.velmebex.enterpriseuser.task

import java.util.ArrayList

data class AddressName(
    val long_name: String,
    val short_name: String,
    val types: ArrayList<String>
)
