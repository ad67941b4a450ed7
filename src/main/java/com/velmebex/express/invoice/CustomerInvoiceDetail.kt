/*
 * Immutable invoice detail record where only dpt may be null.
 */
package com.velmebex.express.invoice

data class CustomerInvoiceDetail(
    val dn: String,
    val dpt: String?,
    val pno: String
)
