/*
 * Holds one page of receipt entries as a non-null last_page flag and a non-null list of
 * ReceiptItemData, which may still be empty.
 */
package com.velmebex.express.receipt.data

data class ReceiptResponseData(
      val last_page: Boolean,
      val list: List<ReceiptItemData>
)
