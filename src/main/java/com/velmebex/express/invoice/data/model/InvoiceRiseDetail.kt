/*
 * Holds one invoice title record, with its title type, company or personal identifiers, contact
 * details and an address kept as code and name pairs. It implements Serializable, so it can go
 * through Java serialization.
 */
package com.velmebex.express.invoice.data.model

import java.io.Serializable

/**
 * city_name is the only var, so it is the one field that can change after construction; the others
 * are fixed once built.
 */
data class InvoiceRiseDetail(
    val id: String?,
    val invoice_title_type: Int,
    val invoice_title_text: String,
    val company_type: Int,
    val company_subsidiary_no: String,
    val company_type_category_text: String,
    val name: String,
    val email: String,
    val phone: String,
    val company_tax_no: String,
    val personal_identity_no: String,
    val country_code: String?,
    val province_code: String,
    val province_name: String,
    val city_code: String,
    var city_name: String,
    val district_code: String,
    val district_name: String,
    val detail_address: String,
    val postal_code: String,
    val default_title: Boolean,
    val tin: String?,
    val country: Int?
): Serializable
