/*
 * Carries one set of material settings: package and fruit-box material lists, a fruit rule,
 * settlement types, insured and cost bounds, and optional preference and plant configs. Two
 * insurance flags are var and can change after creation.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaterialCategory(
    val material_category_list : ArrayList<NetMaterialData>,
    val max_insure_declare_value : Long,
    val min_insure_declare_value : Long,
    val fruit_material_enable : Boolean, // 水果箱是否可用(true: 可带出, false: 不可带出)
    val fruit_material_category_list : ArrayList<FruitBoxMaterialData>,
    val fruit_rule: FruitRule?,
    val settlement_type: ArrayList<SettlementType>,
    val min_cogs_amount: Long ?,
    val max_cogs_amount: Long ?,
    var restrict_insured: Boolean ?,
    var force_insured_enabled:Boolean ?,//true开启强制保价，false关闭强制保价
    val parcel_preference_config: ParcelPreferenceConfig ?,//优先配置
    val plant_config: PlantConfig ?,//园区开关配置
)  : Serializable
