/*
 * Holds an address and its region codes as one request payload.
 */
package com.velmebex.common.location

/**
 * An omitted session_token defaults to the creation time in epoch milliseconds, as text.
 */
data class AddressGpsBody(
    val channelCategory: Int,
    val provinceCode: String,
    val cityCode: String,
    val district_code: String,
    val postal_code: String,
    val address: String,
    val session_token: String = System.currentTimeMillis().toString(),
    val sourceType: String = "3",
    val source: String = "app_android_createOrder",
)
