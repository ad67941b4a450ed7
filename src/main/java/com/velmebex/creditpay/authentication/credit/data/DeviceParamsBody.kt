package com.velmebex.creditpay.authentication.credit.data

// 设备信息: the apps found on the device, their count and the client id
data class DeviceParamsBody(
    val appCount: Int,
    val clientId: String,
    val appList: List<DeviceApp>
)
