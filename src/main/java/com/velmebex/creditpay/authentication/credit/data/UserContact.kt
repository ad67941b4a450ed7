/*
 * Holds one contact's mobile number and name as an immutable value.
 */
package com.velmebex.creditpay.authentication.credit.data

data class UserContact(
    val mobile: String,
    val name: String
)
