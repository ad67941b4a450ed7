/*
 * Carries one material order: address, contact, remark, a save-address flag and the material
 * entries.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

/**
 * Every field is nullable, so any of them may be absent.
 */
@Keep
data class MaterialOrderBody(
    val province_code: String?,
    val city_code: String?,
    val district_code: String?,
    val detail_address: String?,
    val postal_code: String?,
    val name: String?,
    val phone: String?,
    val remark: String?,
    val save_address: Boolean?,
    val material_infos: List<MaterialInfo>?
)
