/*
 * Holds one order as a serializable record of sender, receiver, staff, claim, charge and location
 * fields, plus helpers that sort its numeric state into groups and check that both district codes
 * and names are filled in.
 */
package com.velmebex.enterpriseuser.record

import android.text.TextUtils
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover only these constructor parameters.
 * Every field type here is itself serializable, so the whole record can be serialized as one
 * object.
 */
data class OrderListData(
    val id: String,
    val express_category: Int,
    val state: Int,
    val state_text: String,
    val pno: String,
    val recent_pno: String,
    val pkg_code: String?,
    val out_trade_no: String?,
    val src_name: String,
    val src_phone: String,
    val src_province_name: String,
    val src_city_name: String,
    val src_district_name: String,
    val src_detail_address: String,
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String?,
    val dst_province_name: String,
    val dst_city_name: String,
    val dst_country_name: String,
    val dst_district_name: String,
    val dst_detail_address: String,
    val updated_at: Double,
    val created_at: Double,
    var evaluation: Boolean = false,
    //是否评分了，默认未评分
    val staff_info_id: String?,
    //员工id
    val staff_info_name: String?,
    //员工姓名
    val staff_info_mobile: String?,
    //员工电话
    var avatar_path: String?, //员工头像地址
    val claim_button_state: Boolean,
    val claim_button_state_v2: Int,
    val show_claim_detail: String,
    val claim_id: String,
    val confirm_text: String,
    val claim_button_text: String,
    val complained: Boolean,
    val finished_at: Long,
    val cod_enabled: Boolean,
    val cod_amount: Long,
    val credit_pay: Boolean = false,
    val store_claim_button: String = "0",
    val store_claim_button_text: String = "",
    val hide_claims_button_enabled: Boolean,
    val negative_evaluation: Boolean,
    //不满意的评价
    val express_category_text: String = "",
    val article_category: Long = 0,
    val article_category_text: String = "",
    val weight: Int = 0,
    val settlement_type: Int,
    val settlement_type_text: String = "",
    val estimate_total_amount: Long,
    val store_total_amount: Long,
    val dst_postal_code: String,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_city_code: String,
    val dst_district_code: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_phone_show_enable: Boolean,
    var package_status: Int = -1,
    val signed_not_received_enabled: Int,//已揽件未签收
    val show_claims_button: Boolean?, //是否显示申报赔偿按钮
    val handover_thailandpost_enabled: Int?, // 邮政订单标记已交给泰国邮政按钮
    val dst_preference_enabled: Boolean?, // 东南亚专票订单标记
    val parcel_all_note: String?//时效件原因
) : Serializable {
    /** When the order was last changed, and for how long after that a time revision needs no confirmation (ms), as the server sends them. */
    val last_update_time: Long? = null
    // Both time fields are vals set to null in the class body, so neither the constructor nor copy
    // sets them, and equals ignores them.
    val expiry_time: Long? = null

    //是否显示已签收状态
    fun isSignedType(): Boolean {
        // Only state 5 counts as signed. The three state checks never overlap, and a state such as
        // 0 or 10 matches none of them.
        return state == 5
    }
    /**
     *待签收状态
     */
    fun isDeliverType(): Boolean {
        return state == 1 || state == 2 || state == 3
    }

    /**
     * 其他
     */
    fun isOtherType(): Boolean {
        // States 4 and 6 through 9 fall here, so 5 is left out even though it sits between them.
        return state == 4 || state == 6 || state == 7 || state == 8 || state == 9
    }

    // TextUtils.isEmpty is true for null or zero length, and these fields are non-null, so only an
    // empty string fails. For example, an empty src_district_code makes the result false even when
    // the other three are set.
    fun checkNotNullParameter(): Boolean {
        return (!TextUtils.isEmpty(src_district_code) && !TextUtils.isEmpty(src_district_name) && !TextUtils.isEmpty(
            dst_district_code
        ) && !TextUtils.isEmpty(
            dst_district_name
        ))
    }
}
