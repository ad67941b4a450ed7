package com.beldalio.express.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL
import java.net.HttpURLConnection
import java.net.URL

/**
 * Points the app's Develop hosts at [baseUrl], as the app's server dialog and ChangeUrlFragment do: envName "1"
 * (ServerMode.DEVELOP) and every settable *_debug_url.
 */
fun pointDevelopHostsAt(baseUrl: String) {
    ExpressApplication.envName = "1"
    BaseURL.debugApiHost = baseUrl
    BaseURL.flash_get_way_debug_url = "$baseUrl/gw/"
    BaseURL.credit_pay_debug_url = "$baseUrl/"
    BaseURL.credit_pay_img_debug_url = "$baseUrl/"
    BaseURL.flp_debug_url = "$baseUrl/"
    BaseURL.integral_debug_url = "$baseUrl/"
    BaseURL.flash_desk_debug_url = "$baseUrl/"
}

/** The visible texts of [view] and its children, top to bottom. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    else -> emptyList()
}

/**
 * Logs in on the backend as the app's login pages do (auth/new_device_login on the C or KA host) and returns its
 * answer's data, the UserData / KAUserData that the app keeps, as [type].
 */
fun <T> logInOnBackend(baseUrl: String, host: String, body: String, type: Class<T>): T {
    val call = URL("$baseUrl/api/$host/v1/auth/new_device_login").openConnection() as HttpURLConnection
    call.requestMethod = "POST"
    call.doOutput = true
    call.setRequestProperty("Content-Type", "application/json")
    call.outputStream.use { it.write(body.toByteArray()) }
    val answer = JsonParser.parseString(call.inputStream.bufferedReader().readText()).asJsonObject
    return Gson().fromJson(answer.get("data"), type)
}
