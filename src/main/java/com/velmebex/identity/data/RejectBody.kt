/*
 * Immutable record pairing nationality, state and credentials codes with their display text,
 * alongside ids, mobile, remark and a list of ImageDTO values.
 */
package com.velmebex.identity.data

data class RejectBody(
    val id: String,
    val customer_type_category: String,
    val customer_id: String,
    val mobile: String,
    val nationality_category: Int,
    val nationality_category_text: String,
    val state: String,
    val state_text: String,
    val remark: String,
    val image_info_list: List<ImageDTO>,
    val credentials_category: Int,
    val credentials_category_text: String
)
{


}
