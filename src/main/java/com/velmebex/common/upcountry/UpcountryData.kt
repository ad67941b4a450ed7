/*
 * Holds the remote-area charge reply: whether a charge applies, its current amount, and how the
 * heavy-parcel extra fee is billed.
 */
package com.velmebex.common.upcountry

import java.io.Serializable

data class UpcountryData(
    val upcountry_charge: Boolean,//true表示偏远地区收费
    val upcountry_amount: Int,//当前偏远地区收取的费用
    val region_surcharge_category: Int,//大件包裹续重收取费用类别。1:按每公斤;2:整单，单位t
    val region_surcharge_amount: Int//continued fees大件包裹续重费用类别1,则region_surcharge_amount是每公斤的费用;类别2,则region_surcharge_amount是整单的费用
): Serializable
