/*
 * Holds one receipt entry as five nullable strings, so callers must handle any of them being
 * absent.
 */
package com.velmebex.express.receipt.data

data class ReceiptItemData(
      val user_id: String?,
      val pickup_id: String?,
      val short_url: String?,
      val long_url: String?,
      val pickup_at: String?
)
