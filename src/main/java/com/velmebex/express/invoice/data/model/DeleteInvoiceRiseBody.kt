package com.velmebex.express.invoice.data.model

import java.io.Serializable

/**
 * desc : 删除发票抬头
 */
data class DeleteInvoiceRiseBody(
    var id: String
) : Serializable
