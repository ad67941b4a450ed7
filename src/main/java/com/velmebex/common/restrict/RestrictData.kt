/*
 * Serializable snapshot of restriction settings: a feature switch, indexed tip templates,
 * per-postcode restriction lists and a timestamp.
 */
package com.velmebex.common.restrict

import java.io.Serializable

data class RestrictData(
    val restricted_switch_enabled: Boolean, //物品限制功能开关
    val restricted_tip_list: ArrayList<RestrictedTipItemData>, //限制文案列表
    val parcel_restricted_map: HashMap<String, List<ParcelRestrictedItemData>>?, //渠道专属限制列表
    var timeData :Long=0
) : Serializable
