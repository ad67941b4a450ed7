package com.beldalio.express.launcher

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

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
    BaseURL.app_debug_url = "$baseUrl/"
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

/** Starts the launcher activity from the package's launch intent, as Android does, and runs the 3 s splash. */
fun launchFromLauncher(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // a device has an android id, which the request headers carry as X-DEVICE-ID
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
    return welcome
}

/** Starts, as Android would, the activity that [from] asked for last, and runs what it posts. */
fun startNext(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** Runs the main looper while the app's calls to the backend finish on their own threads, until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
