/*
 * Request body carrying a warehouse's contact, region codes, detail address and postal code for
 * saving.
 */
package com.velmebex.enterpriseuser.warehouse.data

/**
 * Only warehouse_no may be null, and id may be left out because it has a default.
 */
data class WarehouseSubmitBody(val warehouse_no: String?,
                               val name: String,
                               val phone: String,
                               val province_code: String,
                               val city_code: String,
                               val district_code: String,
                               val detail_address: String,
                               val postal_code: String,
                               val src_name: String,
                               val id: String = "")
