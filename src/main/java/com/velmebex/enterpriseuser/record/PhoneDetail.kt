/*
 * Holds two lists of phone numbers and an optional feedback flag that defaults to null.
 */
package com.velmebex.enterpriseuser.record

data class PhoneDetail(
    val staffPhones: MutableList<String>,
    val storeDiffPhones: MutableList<String>,
    var submitFeedbackEnabled: Boolean? = null
)
