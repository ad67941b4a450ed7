/*
 * Destination city, district and postal codes sent as the remote-area request body.
 */
package com.velmebex.common.upcountry

data class UpcountryReqData(
    val dst_city_code: String,//目的城市代码
    val dst_district_code: String,//目的区代码
    val dst_postal_code: String,//目的邮编地区代码
)
