/*
 * Holds one flat record of device, app, network and battery details, all as strings. Every field
 * defaults to empty except osType and os, which default to "2" and "Android".
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep

/**
 * Keeps the code shrinker from removing or renaming this class and its properties.
 */
@Keep
data class DeviceMsg(
    var deviceNum: String = "",
    var imei: String = "",
    var androidId: String = "",
    var phoneModel: String = "",
    var brand: String = "",
    var osVersion: String = "",
    var phoneOperator: String = "",
    var appPackageName: String = "",
    var packageType: String = "",
    var networkType: String = "",
    var appVersion: String = "",
    var appMarket: String = "",
    var type: String = "",
    var root: String = "",
    var mac: String = "",
    var brightness: String = "",
    var chargeState: String = "",
    var battery: String = "",
    var isLocationGps: String = "",
    var isTelePhony: String = "",
    var isBlueTooth: String = "",
    var isWifi: String = "",
    var osType: String = "2",
    var os: String = "Android"
)
