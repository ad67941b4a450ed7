package com.beldalio.express.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velmebex.configuration.ConfigStore
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.io.Closeable
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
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

/** The first list in [view]. */
fun findRecycler(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
    else -> null
}

/** The visible texts of [view] and its children, top to bottom. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    else -> emptyList()
}

/** Posts the JSON [body] to the backend's [url] as the app does, in the session [session] when one is given. */
fun postJson(url: String, body: String, session: String? = null): HttpURLConnection =
    (URL(url).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        session?.let { setRequestProperty("X-FLE-SESSION-ID", it) }
        outputStream.use { it.write(body.toByteArray()) }
    }

/**
 * Logs in on the backend as the app's login pages do (auth/new_device_login on the C or KA host) and returns its
 * answer's data, the UserData / KAUserData that the app keeps, as [type].
 */
fun <T> logInOnBackend(baseUrl: String, host: String, body: String, type: Class<T>): T {
    val call = postJson("$baseUrl/api/$host/v1/auth/new_device_login", body)
    val answer = JsonParser.parseString(call.inputStream.bufferedReader().readText()).asJsonObject
    return Gson().fromJson(answer.get("data"), type)
}

/** A device has an android id, which the request headers carry as X-DEVICE-ID. */
private fun giveTheDeviceAnId() {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
}

/** Who is logged in on [AppOnBackend]: nobody, the seed's personal user 0812345678 (id 20001), the seed's KA account CA3001. */
enum class SeedLogin { NONE, PERSONAL, KA }

/**
 * The app on the backend replacement: the server on [port] (a free one by default), the Develop hosts pointed at it,
 * the device's android id, the backend's time from [clock], its data changed by [seed], and [login] logged in on the backend and kept as the login pages keep it. [close] forgets
 * a kept config package and the user, stops the server and takes the app back to the Online hosts.
 */
class AppOnBackend(login: SeedLogin = SeedLogin.PERSONAL, port: Int = 0, clock: Clock = Clock.systemUTC(), seed: (BackendServer.Handle) -> Unit = {}) : Closeable {
    val server: BackendServer.Handle = BackendServer.start(port, clock = clock).also { pointDevelopHostsAt(it.baseUrl); seed(it) }
    private val app = RuntimeEnvironment.getApplication()
    val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))

    init {
        // a phone trusts the certificate of the company's https host; here the host is the backend's https port
        System.setProperty("javax.net.ssl.trustStore", File(BackendServer.TLS_STORE).absolutePath)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.TLS_PASSWORD)
        giveTheDeviceAnId()
        when (login) {
            SeedLogin.PERSONAL -> users.saveUser(logInOnBackend(server.baseUrl, "user",
                """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
            SeedLogin.KA -> users.saveKaUser(logInOnBackend(server.baseUrl, "ka", """{"login":"CA3001","password":"demo1234"}""", KAUserData::class.java))
            SeedLogin.NONE -> Unit
        }
    }

    /** The config package the app keeps and loads after its last download (its host is fetched over https only): [json]. */
    fun keepConfigPackage(json: String) {
        File(app.filesDir, "resource_config_file").writeText(json)
        ConfigStore.loadConfigFile()
    }

    /** Starts the app from the launcher and, past the splash, the main tabs the logged-in user reaches. */
    fun mainTabs(): BaseMainActivity = startNext(launchFromLauncher()) as BaseMainActivity

    override fun close() {
        // the app's config store is shared by the tests that follow: forget a kept package
        File(app.filesDir, "resource_config_file").delete()
        ConfigStore.loadConfigFile()
        users.cleanUser()
        // FileProvider keeps each authority's roots (absolute paths) for the process; each test's app has new folders
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        server.stop()
        // calls still in flight fail now and post their error toasts to the main looper: they land in this test, whose
        // looper is cleared after it, not in the next test's start (where a toast can't show yet)
        val end = System.currentTimeMillis() + 3000
        fun inFlight() = Thread.getAllStackTraces().values.any { stack -> stack.any { it.className == "okhttp3.internal.connection.RealCall" } }
        while (inFlight() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(50)
        ExpressApplication.envName = "0"
    }
}

/** Opens [fragment] in the shell [activity] with [params], as the app's screens open one another ("fragment_class_name"). */
fun <T : Activity> openInShell(activity: Class<T>, fragment: Class<*>, params: Bundle? = null): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), activity).putExtra("fragment_class_name", fragment.canonicalName)
    params?.let { intent.putExtra("params", it) }
    return Robolectric.buildActivity(activity, intent).setup().get()
}

/** The fragments of [activity], those nested in others included. */
fun allFragments(activity: FragmentActivity): List<Fragment> {
    fun below(list: List<Fragment>): List<Fragment> = list + list.flatMap { below(it.childFragmentManager.fragments) }
    return below(activity.supportFragmentManager.fragments)
}

/** The next activity of [type] that [from] asked for, passing over the others (the tabs' permission requests). */
fun nextStarted(from: Activity, type: Class<out Activity>): Intent? {
    while (true) {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        if (intent.component?.className == type.name) return intent
    }
}

/**
 * Starts the launcher activity from [launch] (the package's launch intent unless given), as Android does, and runs the
 * 3 s splash.
 */
fun launchFromLauncher(launch: Intent? = null): Activity {
    val app = RuntimeEnvironment.getApplication()
    giveTheDeviceAnId()
    val intent = launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
    return welcome
}

/** Starts, as Android would, the activity that [from] asked for last, and runs what it posts. */
fun startNext(from: Activity): Activity = start(shadowOf(from).nextStartedActivity)

/** Starts, as Android would, the activity that [intent] names, and runs what it posts. */
fun start(intent: Intent): Activity = startKept(intent).get()

/** Starts [intent]'s activity as [start] does and keeps its controller, to move it to the back and the front again. */
fun startKept(intent: Intent): ActivityController<out Activity> {
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(type, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
}

/**
 * Runs the main looper, its clock moving as time passes, while the app's calls to the backend finish on their own
 * threads, until [done] holds.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/**
 * Runs the manifest's androidx.startup provider as a phone does when the app starts (Robolectric installs no
 * provider): it initializes what the provider's meta-data names, WorkManager. The app runs in its default process,
 * named after the package (Robolectric leaves the name out, and WorkManager then schedules no work in this process).
 */
fun runStartupProvider() {
    RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.velmebex.express.androidx-startup")
}

/** Draws [activity]'s window into target/start/[name].png (a test with GraphicsMode NATIVE) to be looked at. */
fun saveScreen(activity: Activity, name: String): File = saveView(activity.window.decorView, name)

/** Draws the newest dialog's window (drawn apart from the activity's) the same way. */
fun saveDialog(name: String): File = saveView(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, name)

private fun saveView(screen: android.view.View, name: String): File {
    val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    screen.draw(Canvas(shot))
    return File("target/start/$name.png").apply { parentFile!!.mkdirs(); outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}
