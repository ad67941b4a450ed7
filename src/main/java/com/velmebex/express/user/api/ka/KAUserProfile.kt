/*
 * Holds one user's profile as an immutable-by-default record: identity and contact data,
 * settlement category, default warehouse and source address, cash-on-delivery flags and amount
 * bounds, parcel size and weight limits, and feature switches; only the ones declared var can be
 * reassigned.
 */
package com.velmebex.express.user.api.ka

import com.velmebex.express.user.api.common.AddressData

/**
 * Equality and hashCode cover every constructor property, including the var ones, so changing a
 * var changes both; fruit_enable defaults to true when a caller omits it.
 */
data class KAUserProfile(
    val id: String,
    val otp_id: Long,
    val name: String,
    val mobile: String,
    val otp_token: String?,
    val primary_account: Boolean,
    val client_grade: Int,
    val settlement_category: Int,
    val settlement_category_text: String,
    var ka_default_warehouse: KAUserAddressData?,
    var src_default_address: AddressData,
    var cod_enabled: Boolean,
    val restricted: Boolean,
    var beneficiary_enabled: Boolean?,
    var authentication_type: Int,
    var max_length: Int,
    var max_width: Int,
    var max_height: Int,
    var max_sum_of_lwh: Int,
    var max_weight: Int,
    var has_num_and_images: Boolean,
    var user_pin: String?,
    var open_user_id: String?,
    val bulky_enable: Boolean,
    val use_promo_enable: Boolean,
    val support_two_decimal_cod_enabled: Boolean,
    val fruit_product_enable: Boolean,
    val cod_amount_max: Long,
    val cod_amount_min: Long,
    val head_picture_url: String,
    var agreement_list: List<String>,
    val fruit_enable: Boolean = true) {

}
