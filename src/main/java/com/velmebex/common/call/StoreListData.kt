/*
 * Holds the store list together with a flag for whether creation is enabled.
 */
package com.velmebex.common.call

data class StoreListData(
    val create_enabled: Boolean,
    val store_list: ArrayList<StoreItemData>
)
