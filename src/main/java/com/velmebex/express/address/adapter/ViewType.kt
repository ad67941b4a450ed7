/*
 * Row kinds of the address lists, passed to RecyclerView by ordinal.
 */
package com.velmebex.express.address.adapter

enum class ViewType {
    TYPE_EMPTY,//表示空View
    TYPE_NORMAL//表示正常item
}
