/*
 * Request body for the newer insurance quote. settlement_type becomes 1 when omitted, while the
 * other nullable fields have no default and must be passed, even as null.
 */
package com.velmebex.express.rate.data

import handler.ClientInfo

data class NewInsureRequestBody(
    val insure_declare_value: Long,
    val article_category: Long?,
    val cod_enabled: Boolean?,
    val settlement_type: Int? = 1,
    val insure_customer_channel_category: Int?
) : ClientInfo()
