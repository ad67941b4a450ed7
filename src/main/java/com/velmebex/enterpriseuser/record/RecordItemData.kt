/*
 * Holds one record entry's fields (status, amounts, sender and recipient address, staff contacts,
 * evaluation flags) as a single serializable value that callers read and partly update in place.
 */
package com.velmebex.enterpriseuser.record

import java.io.Serializable

/**
 * The var properties (state, state_text, cancelable, avatar_path, evaluation, can_evaluation,
 * negative_evaluation) feed the generated equals and hashCode, so changing one alters the hash of
 * a stored instance. With no serialVersionUID declared, adding or changing fields can break
 * reading previously serialized copies. Any new field must also be serializable.
 */
data class RecordItemData(
    val id: String,
    var state: Int,
    var state_text: String,
    val created_at: Long,
    val updated_at: Long,
    val parcel_number: Int,
    val cod_number: Long,
    val total_amount: Long,
    val estimate_total_amount: Long,
    var cancelable: Boolean,
    val src_detail_address: String,
    val src_district_name: String,
    val src_city_name: String,
    val src_province_name: String,
    val coupon_total_amount: Int,
    val store_diff_phones: List<String>,
    val staff_phones: List<String>,
    val staff_info_id: String?,
    val store_diff_phone: String,
    val staff_info_name: String?,
    val staff_info_mobile: String?,
    var avatar_path: String?,
    val update_enabled: Boolean,
    var evaluation: Boolean = false,
    val timeout_at_text: String?,
    val ticket_message: String?,
    var can_evaluation: Boolean,
    var negative_evaluation: Boolean,
    val dst_name: String?,
    val dst_phone: String?,
    val dst_country_code: String?,
    val dst_country_name: String?,
    val dst_province_code: String?,
    val dst_province_name: String?,
    val dst_city_code: String?,
    val dst_city_name: String?,
    val dst_district_code: String?,
    val dst_district_name: String?,
    val dst_detail_address: String?,
    val dst_postal_code: String
): Serializable
