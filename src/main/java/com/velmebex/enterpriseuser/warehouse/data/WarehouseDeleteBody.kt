/*
 * Request body naming the warehouse to delete by its kaWarehouseId.
 */
package com.velmebex.enterpriseuser.warehouse.data

data class WarehouseDeleteBody(val kaWarehouseId: String = "")
