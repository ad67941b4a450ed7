/*
 * Request body that names the order and barcode to cancel; both fields may be null.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

@Keep
data class CancelSunOrderBody(
    val order_id: String?,
    val barcode: String?
)
