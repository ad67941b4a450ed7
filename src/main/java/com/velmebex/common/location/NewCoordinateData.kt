package com.velmebex.common.location

import java.io.Serializable

/**
 * Serializable, so instances can go through Java serialization. Every field is non-null, so
 * callers must pass empty strings rather than null.
 */
data class NewCoordinateData(
    val countryCode:String, //国家code
    val countryName:String,//国家name
    val detailAddress:String,//详细地址
    val provinceCode:String,//州code
    val provinceName:String,//州name
    val cityCode:String,//县city
    val cityName:String,//城市
    val districtCode:String,//乡镇
    val districtName:String,//村
    val postalCode:String,//邮编
    val lat:Double,
    val lng:Double,
): Serializable
