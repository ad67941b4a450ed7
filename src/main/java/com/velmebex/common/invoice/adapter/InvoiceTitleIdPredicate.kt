/*
 * Tests whether an invoice title item's id equals the given id, for use wherever a predicate
 * function is expected.
 */
package com.velmebex.common.invoice.adapter

import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem

class InvoiceTitleIdPredicate(private val invoiceTitleId: String) : Function1<InvoiceTitleDataItem, kotlin.Boolean> {
    override fun invoke(it: InvoiceTitleDataItem): kotlin.Boolean {
        return it.id == invoiceTitleId
    }

}
