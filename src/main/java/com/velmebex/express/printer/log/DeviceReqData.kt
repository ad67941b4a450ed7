/*
 * Request body that LogService.deviceUpload posts to bluetooth_device.
 */
package com.velmebex.express.printer.log

data class DeviceReqData(
    val mac: String,
    val userAccount: String,
    val userType: Int,
    val deviceType: String
)
