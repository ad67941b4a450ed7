/*
 * Holds an invoice amount, an invoice count and a set of unique ids.
 */
package com.velmebex.express.invoice

data class SelectAll(
    var invoice_amount: Int,
    var invoice_num: Int,
    var ids: Set<String>,
)
