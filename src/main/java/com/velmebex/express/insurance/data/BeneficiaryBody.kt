/*
 * Immutable beneficiary record holding person or company details; every field may be null.
 */
package com.velmebex.express.insurance.data

data class BeneficiaryBody(
    val appellation_category: Long?,
    val authentication_type: Int?,
    val client_name: String?,
    val company_name: String?,
    val identity_num: String?,
    val tax_id: String?
)
