/*
 * Holds one page of invoice items and whether it is the last page.
 */
package com.velmebex.express.invoice

data class InvoiceResData (
    val last_page:Boolean,
    val data:List<InvoiceItemData>
)
