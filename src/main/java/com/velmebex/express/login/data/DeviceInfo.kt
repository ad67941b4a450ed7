/*
 * Immutable record of app version, device model, OS version, a network label and a push value.
 */
package com.velmebex.express.login.data

data class DeviceInfo(
        val app_version: String,
        val device_model: String,
        val os_version: String,
        val net_work: String,
        val push: Int) {
}
