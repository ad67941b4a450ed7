/*
 * Builds the business login request: the caller gives login and password, and the defaults add the
 * app's CHANNEL meta-data value and device info from the app version, device model and Android
 * release.
 */
package com.velmebex.express.login.data

import android.content.pm.PackageManager
import android.os.Build
import com.velmebex.core.app.ExpressApplication
import app.imaging.AppContextHolder
import handler.ClientInfo

data class BusinessLoginBody(val login: String, val password: String,
                             val bc: String? = ExpressApplication.instance!!.let { context ->
                                 try {
                                     // Reads the CHANNEL entry of this app's own manifest
                                     // meta-data; default values are evaluated on every
                                     // construction, so each new body repeats this lookup.
                                     context.packageManager
                                         .getApplicationInfo(
                                             context.packageName,
                                             PackageManager.GET_META_DATA
                                         )
                                         .metaData.getString("CHANNEL")
                                 } catch (e: PackageManager.NameNotFoundException) {
                                     // A NameNotFoundException is caught and bc becomes an empty
                                     // string, so building the body does not fail on it.
                                     e.printStackTrace()
                                     ""
                                 }
                             },
                             val deviceinfo: DeviceInfo = DeviceInfo(AppContextHolder.getVersion(), Build.MODEL,
                                 Build.VERSION.RELEASE, "", 0)):ClientInfo()
