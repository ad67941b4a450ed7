/*
 * Holds one address lookup result; geometry is typed Any, so its structure is not fixed here.
 */
package com.velmebex.enterpriseuser.task

import java.util.ArrayList

data class ResultData(
    val address_components: ArrayList<AddressName>,
    val formatted_address: String,
    val geometry: Any,
    val place_id: String,
    val types: ArrayList<String>
)
