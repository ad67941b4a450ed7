package com.velmebex.creditpay.api

import androidx.annotation.Keep

@Keep
data class UserDeviceBody(
    val appNameList: List<String>,
    val appNum: Int,
    val chineseAppNum: String,
    val deviceNum: String,
    val imei: String,
    val mac: String,
    val os: String,
    val root: Int,
    val type: Int,

    val appMarket: String? = null,
    val appVersion: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val mobile: String? = null,
    val networkType: String? = null,
    val osVersion: String? = null,
    val packageType: String? = null,
    val phoneModel: String? = null,
    val phoneOperator: String? = null
)
