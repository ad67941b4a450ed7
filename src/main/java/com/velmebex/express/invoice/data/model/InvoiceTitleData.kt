/*
 * Serializable page of title items with paging counters, where order is untyped Any.
 */
package com.velmebex.express.invoice.data.model

import java.io.Serializable

data class InvoiceTitleData(
  val current_page: Int,
  val items: List<InvoiceTitleDataItem>,
  val offset: Int,
  val order: Any,
  val per_page: Int,
  val total_count: Int
): Serializable
