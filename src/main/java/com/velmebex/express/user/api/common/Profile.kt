/*
 * Holds one user's profile as a Kotlin data class, so equals, hashCode, copy and toString are
 * generated from every constructor field. Many fields are var, so an instance can be updated in
 * place, and any such change also changes its equality and hash.
 */
package com.velmebex.express.user.api.common

/**
 * fruit_enable is the only parameter with a default, true; every other field, nullable ones
 * included, must be passed explicitly.
 */
data class Profile(
    val id : Long,
    val mobile : String,
    val email : String?,
    val country_code : String,
    var otp_token : String?,
    var src_default_address : AddressData?,
    var dst_default_address : AddressData?,
    var cod_enabled : Boolean?,
    val approve_enabled : Boolean?,
    val approve_text : String?,
    var approve_state : Int?,
    var beneficiary_enabled : Boolean?,
    var max_length : Int,
    var max_width : Int,
    var max_height : Int,
    var max_sum_of_lwh : Int,
    var max_weight : Int,
    var has_num_and_images : Boolean,
    var register_cod_enabled : Boolean,
    var pin : String?,
    var user_pin : String?,
    var open_user_id : String?,
    var flp_open_user_id : String?,
    val flp_pin : String?,
    var real_approve_state : Int,
    val bulky_enable : Boolean,
    val use_promo_enable : Boolean,
    val support_two_decimal_cod_enabled : Boolean,
    var agreement_list : MutableList<String>,
    val fruit_product_enable: Boolean,
    val fruit_enable: Boolean = true,
    val cod_amount_max: Long,
    val cod_amount_min: Long,
    val head_picture_url: String,
    val set_password: Boolean?
) {


}
