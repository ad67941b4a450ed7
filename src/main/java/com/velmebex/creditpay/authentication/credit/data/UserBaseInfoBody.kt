/*
 * Groups a user's company, numeric codes for education, income, marital status, profession and
 * seniority, plus social account names; email and the three address fields default to null.
 */
package com.velmebex.creditpay.authentication.credit.data

data class UserBaseInfoBody(
    val company: String,
    val educationType: Long,
    val emolumentType: Long,
    val maritalStatus: Long,
    val professionType: Long,
    val seniorityType: Long,
    val email: String? = null,
    val detailAddr: String? = null,
    val districtCode: String? = null,
    val postalCode: String? = null,
    val facebookName: String,
    val lineId: String,
)
