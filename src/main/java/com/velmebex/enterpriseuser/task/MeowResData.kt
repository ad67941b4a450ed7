/*
 * Holds one record as immutable values: two identifiers, sender (src_) and recipient (dst_) names,
 * phones, address codes and names, a cash-on-delivery flag with amount, an optional remark and a
 * delivery note.
 */
package com.velmebex.enterpriseuser.task

/**
 * Being a data class, equality, hashCode, toString and copy cover all these properties; only
 * cod_amount and remark are nullable.
 */
data class MeowResData(
    val meow_pno:String
,val encrypt_recent_pno :String
,val src_name :String
,val src_phone : String
,val src_country_code : String
,val src_province_code : String
,val src_abbreviation : String
,val src_city_code : String
,val src_district_code : String
,val src_detail_address : String
,val src_postal_code : String
,val src_country_name : String
,val src_province_name : String
,val src_city_name : String
,val src_district_name : String
,val dst_name : String
,val dst_phone : String
,val dst_country_code : String
,val dst_province_code : String
,val dst_city_code : String
,val dst_abbreviation : String
,val dst_district_code : String
,val dst_postal_code : String
,val dst_detail_address : String
,val dst_country_name : String
,val dst_province_name : String
,val dst_city_name : String
,val dst_district_name : String
,val cod_enabled : Boolean
,val cod_amount : Int?
,val remark: String?
, val fh_delivery_note: String
)
