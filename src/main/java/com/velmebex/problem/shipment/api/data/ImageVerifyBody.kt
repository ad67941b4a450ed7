/*
 * Carries phone and category; code, phoneQueryType and apiVersion have defaults callers may omit.
 */
package com.velmebex.problem.shipment.api.data

data class ImageVerifyBody(
    val phone: String,
    val code: String = "",
    val category: Int,
    val phoneQueryType: Int = 2,
    val apiVersion: Int = 1
)
