package com.velmebex.creditpay.authentication.credit.data

// 设备上的应用 (one entry of DeviceParamsBody.appList)
data class DeviceApp(
    val appName: String,
    val packageName: String
)
