/*
 * Groups one contact's type code, mobile number and name, with contactPermission defaulting to 1.
 */
package com.velmebex.creditpay.authentication.credit.data

data class UrgentContactBody(
    val contactType: Long,
    val mobile: String,
    val name: String,
    var contactPermission: Int? = 1
)
