/*
 * These are the row kinds of InvoiceTitleListAdapter; their ordinals serve as RecyclerView view
 * type ids.
 */
package com.velmebex.common.invoice.adapter

enum class ViewType {
    TYPE_EMPTY,
    TYPE_NORMAL
}
