/*
 * Holds nullable courier contact and notice fields, and implements Serializable so instances can
 * go through Java serialization.
 */
package com.velmebex.enterpriseuser.task

import java.io.Serializable

data class CourierData(
    val name: String?,
    val mobile: String?,
    val up_country_note: String?,
    val timeout_at_text: String?,
    val ticket_message: String?,
    val tips_list: MutableList<String>?,
): Serializable
