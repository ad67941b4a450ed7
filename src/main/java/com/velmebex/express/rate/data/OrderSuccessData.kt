/*
 * Carries the details of a placed order; only name and mobile are never null.
 */
package com.velmebex.express.rate.data

data class OrderSuccessData(
    val name: String,
    val mobile: String,
    val up_country_note: String?,
    val timeout_at_text: String?,
    val ticket_message: String?,
    val tips_list: List<String>?
)
