/*
 * Groups two phone lists with a mutable feedback flag that stays null unless assigned.
 */
package com.velmebex.express.parcel.query.api

data class QueryPhoneDetail(
    val staffPhones: List<String>,
    val storeDiffPhones: List<String>,
    var submitFeedbackEnabled: Boolean? = null
)
