/*
 * Immutable value holding pno strings and two boolean query flags.
 */
package com.velmebex.express.parcel.query.api

data class ParcelQueryBody(
    val pno_list: List<String>,
    val pub_query: Boolean,
    val show_sign_pic: Boolean
)
