/*
 * Holds a mobile number and an SMS code that defaults to empty.
 */
package com.velmebex.problem.shipment.api.data

data class SmsBody(
    val mobile: String,
    val sms_code: String = ""
)
