/*
 * Serializable data class holding a title record's contact details, tax or identity numbers,
 * region codes, address and default flag.
 */
package com.velmebex.express.invoice.data.model

import java.io.Serializable

/**
 * Only company_subsidiary_no is read-only, and the fields that default to null may be left out
 * when constructing.
 */
data class InvoiceRiseDetailBody(
  var id: String?,
  var invoice_title_type: Int,
  var company_type: Int? = null,
  val company_subsidiary_no: String? = null,
  var name: String,
  var email: String,
  var phone: String,
  var company_tax_no: String? = null,
  var personal_identity_no: String? = null,
  var country_code: String,
  var province_code: String,
  var city_code: String,
  var district_code: String,
  var detail_address: String,
  var postal_code: String,
  var default_title: Boolean,
  var tin: String? = null,
  var country: Int? = null,
): Serializable
