/*
 * Immutable invoice record holding company and personal fields together with optional cash ids.
 */
package com.velmebex.express.invoice

/**
 * invoice_type, company_address, personal_phone, email and personal_address must always be given;
 * tin and country default to null and may be omitted.
 */
data class InvoiceData(
    val invoice_type: Int,
    val company_name: String?,
    val company_phone: String?,
    val company_type: Int?,
    val company_subsidiary_no: String?,
    val company_address : String,
    val company_district_code: String?,
    val company_postal_code: String?,
    val company_tax_no: String?,
    val personal_phone: String,
    val email: String,
    val personal_name: String?,
    val personal_address: String,
    val personal_district_code: String?,
    val personal_postal_code: String?,
    val personal_identity_no: String?,
    val cash_ids: List<String>?,
    val tin: String? = null,
    val country: Int? = null
)
