/*
 * Request body for the older insurance quote: the declared value plus whatever ClientInfo
 * supplies.
 */
package com.velmebex.express.rate.data

import handler.ClientInfo

data class InsureRequestBody(
        val insure_declare_value: Long
) : ClientInfo()
