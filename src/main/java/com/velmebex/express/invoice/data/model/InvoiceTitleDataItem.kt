/*
 * Holds one invoice title entry; it is Serializable, so it can be put in a Bundle or Intent extra.
 */
package com.velmebex.express.invoice.data.model

import java.io.Serializable

data class InvoiceTitleDataItem(
    val id: String,
    val identity_or_tax_no: String,
    val invoice_title_type: Int,
    val invoice_title_type_text: String,
    val name: String,
    val default_title: Boolean
) : Serializable
