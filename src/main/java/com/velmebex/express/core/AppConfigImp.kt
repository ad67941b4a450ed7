/*
 * Sets up the app's storage, networking and web runtime when the application starts, then reacts
 * whenever the app returns to the foreground. config() initializes MMKV and foreground tracking
 * and starts an asset copy that is not awaited. It then fills AppConfigStore.configMap with the
 * context, API host, loader delay and two interceptor queues before setting CONFIG_READY. The
 * readyQueue runs gzip, then session headers, then logging; the network queue rewrites
 * Cache-Control as getCacheControl decides. All services are resolved lazily from the Hilt entry
 * point on ExpressApplication.instance, so that instance must be set before any of them is first
 * read.
 */
package com.velmebex.express.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebView
import app.imaging.AppContextHolder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppConfigStore
import com.velmebex.core.app.BuildEnvType
import com.velmebex.core.app.ConfigType
import com.velmebex.core.app.ExpressAppDelegate
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.ExpressEntryPointOne
import com.velmebex.express.R
import com.velmebex.express.user.CrashlyticsUser
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.getAccessibilityServices
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.notification.Foreground
import com.scottyab.rootbeer.RootBeer
import com.tencent.mmkv.MMKV
import config.ConfigManager
import dagger.hilt.EntryPoints
import handler.CodeHandler
import app.util4.AppUrlHelper
import java.util.concurrent.TimeUnit
import language.ApiLanguageProvider
import app.locale.LocaleHelper
import me.yokeyword.fragmentation.Fragmentation
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.jetbrains.anko.doAsync
import com.velmebex.express.session.ReLoginManager
import com.velmebex.configuration.api.ResourceService
import webdebug.WebDebugHelper

/**
 * Implements ExpressAppDelegate. config() must run before any request goes through the
 * interceptors it registers, and the foreground hooks rely on the lazily resolved services below.
 */
class AppConfigImp : ExpressAppDelegate {
    private val mReLogin: ReLoginManager by lazy {
        // Resolved on first use, which is the delayed re-login callback in onAppToFront.
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).reLoginManager()
    }

    //SESSION过期处理器
    private val sessionHandler: CodeHandler by lazy {
        // Each handler below is resolved lazily and only read when specifiedCodeHandlers() builds
        // its list.
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).sessionHandler()
    }

    private val checkErrorHandler: CodeHandler by lazy {
        // Listed second in specifiedCodeHandlers(), between the session and PIN handlers.
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).checkErrorHandler()
    }

    //退出登录处理器
    private val loginOutHandler: CodeHandler by lazy {
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).loginOutHandler()
    }

    //PIN过期处理器
    private val pinTimeOutHandler: CodeHandler by lazy {
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).pinTimeOutHandler()
    }

    //服务地址提示
    private val serviceAddressHandler: CodeHandler by lazy {
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).serviceAddressHandler()
    }

    //用户信息
    private val userCacheService: UserCacheService by lazy {
        // Read on every request by attachSessionHeaders and by getAppHostUrl, so its cached users
        // decide both the headers and the host.
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).userCacheService()
    }

    //资源同步
    private val resource: ResourceService by lazy {
        // Its syncResource() is called each time an activity comes to the front.
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointOne::class.java).resource()
    }

    /**
     * Starts true and is set to false after the first delayed re-login callback runs. Only that
     * first foreground pass hands true to AppUrlHelper.reLogin; later passes hand false for the
     * life of this object.
     */
    private var boolNetMoney = true

    /**
     * Application interceptor body. A cached common user with a non-empty session id wins over a
     * KA user. Every branch sets X-DEVICE-ID, Accept-Language and a rebuilt User-Agent, and the
     * branches differ only in which session header they send.
     */
    private fun attachSessionHeaders(chain: Interceptor.Chain): Response {
        // Both users are read again on each request, so a login or logout takes effect on the next
        // call without rebuilding the client.
        val dataUid = userCacheService.commonUser()
        val datakaUid = userCacheService.kaUser()

        val original: Request = chain.request()
        // Matches against the request's string form, which includes its URL. A URL containing
        // /oms/customer therefore takes this branch, where a KA session goes out under
        // X-FLE-SESSION-ID instead of X-KA-SESSION-ID.
        if (original.toString().contains("oms/customer") ||
            original.toString().contains("pms/customer") ||
            original.toString().contains("fau/customer")
        ) {
            //普通sessionid
            if (dataUid != null && !TextUtils.isEmpty(dataUid.sessionid)) {
                //session-id
                val request = original.newBuilder()
                // For example, a common user with session id abc sends X-FLE-SESSION-ID: abc on a
                // customer path.
                request.addHeader("X-FLE-SESSION-ID", dataUid.sessionid)
                request.addHeader("Accept-Language", ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale()))

                //device-id
                var clientId = ConfigManager.getString("client_id")
                // An empty cached client_id falls back to CommonHelper.getSecureSettingAndStore,
                // called with the android_id setting and client_id as the key. The same fallback
                // is repeated in every branch.
                if (TextUtils.isEmpty(clientId)) {
                    clientId = CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    )
                }
                request.addHeader("X-DEVICE-ID", clientId)
                // addHeader appends rather than replaces, so the existing User-Agent is removed
                // first to leave exactly one.
                request.removeHeader("User-Agent")
                // Semicolon-separated key:value pairs. AppContextHolder.getAppInfo() fills both
                // name and av, and the OS release appears as both os:Android_<release> and ov. The
                // language tag matches the Accept-Language header.
                request.addHeader(
                    "User-Agent",
                    "name:APP_${AppContextHolder.getAppInfo()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL}" +
                            ";language:${ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppInfo()}" +
                            ";os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}"
                )
                return chain.proceed(request.build())
            } else if (datakaUid != null && !TextUtils.isEmpty(datakaUid.sessionid)) {
                //ka-session-id
                val request = original.newBuilder()
                // On customer paths a KA session is sent under the same FLE header name that
                // common users use.
                request.addHeader("X-FLE-SESSION-ID", datakaUid.sessionid)
                var clientId = ConfigManager.getString("client_id")
                if (TextUtils.isEmpty(clientId)) {
                    clientId = CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    )
                }
                request.addHeader("X-DEVICE-ID", clientId)
                request.addHeader("Accept-Language", ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale()))
                request.removeHeader("User-Agent")
                request.addHeader(
                    "User-Agent",
                    "name:APP_${AppContextHolder.getAppInfo()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL}" +
                            ";language:${ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppInfo()}" +
                            ";os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}"
                )
                return chain.proceed(request.build())
            } else {
                //session-id为空请求
                val request = original.newBuilder()
                var clientId = ConfigManager.getString("client_id")
                if (TextUtils.isEmpty(clientId)) {
                    clientId = CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    )
                }
                request.addHeader("X-DEVICE-ID", clientId)
                request.addHeader("Accept-Language", ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale()))
                request.removeHeader("User-Agent")
                request.addHeader(
                    "User-Agent",
                    "name:APP_${AppContextHolder.getAppInfo()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL}" +
                            ";language:${ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppInfo()}" +
                            ";os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}"
                )
                return chain.proceed(request.build())
            }
        } else {
            // 判断用户是否处于登录状态
            if (dataUid != null && !TextUtils.isEmpty(dataUid.sessionid)) {
                //session-id
                val request = original.newBuilder()
                // On non-customer paths, same header set as the customer-path common-user branch.
                request.addHeader("X-FLE-SESSION-ID", dataUid.sessionid)
                request.addHeader("Accept-Language", ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale()))
                var clientId = ConfigManager.getString("client_id")
                if (TextUtils.isEmpty(clientId)) {
                    clientId = CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    )
                }
                request.addHeader("X-DEVICE-ID", clientId)
                request.removeHeader("User-Agent")
                request.addHeader(
                    "User-Agent",
                    "name:APP_${AppContextHolder.getAppInfo()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL}" +
                            ";language:${ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppInfo()}" +
                            ";os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}"
                )
                return chain.proceed(request.build())
            } else if (datakaUid != null && !TextUtils.isEmpty(datakaUid.sessionid)) {
                //ka-session-id
                val request = original.newBuilder()
                // Outside customer paths, a KA session uses its own header name.
                request.addHeader("X-KA-SESSION-ID", datakaUid.sessionid)
                var clientId = ConfigManager.getString("client_id")
                if (TextUtils.isEmpty(clientId)) {
                    clientId = CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    )
                }
                request.addHeader("X-DEVICE-ID", clientId)
                request.addHeader("Accept-Language", ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale()))
                request.removeHeader("User-Agent")
                request.addHeader(
                    "User-Agent",
                    "name:APP_${AppContextHolder.getAppInfo()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL}" +
                            ";language:${ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppInfo()}" +
                            ";os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}"
                )
                return chain.proceed(request.build())
            } else {
                // Logged-out request: no session header is attached.
                val request = original.newBuilder()
                var clientId = ConfigManager.getString("client_id")
                if (TextUtils.isEmpty(clientId)) {
                    clientId = CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    )
                }
                request.addHeader("X-DEVICE-ID", clientId)
                request.addHeader("Accept-Language", ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale()))
                request.removeHeader("User-Agent")
                request.addHeader(
                    "User-Agent",
                    "name:APP_${AppContextHolder.getAppInfo()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL}" +
                            ";language:${ApiLanguageProvider.languageTag(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppInfo()}" +
                            ";os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}"
                )
                return chain.proceed(request.build())
            }
        }
    }

    /**
     * Order matters here: storage and foreground tracking first, then configMap entries, then
     * CONFIG_READY, then web and crash setup.
     */
    @SuppressLint("MissingPermission")
    override fun config(app: Application) {

        // MMKV must be initialized before any MMKV instance is opened elsewhere.
        MMKV.initialize(app)

        Foreground.init(app)

        // The config asset copy runs on a background thread and is not awaited, so nothing later in
        // config() can rely on its result.
        doAsync {
            // Runs on the doAsync worker; the copier receives the async context as its argument.
            ConfigAssetCopier(app)(this)
        }

        //************************配置网络框架
        //日志拦截器,仅debug环境启用
        val loggingInterceptor = HttpLoggingInterceptor()

        //gzip
        val gzip = GzipRequestInterceptor()

        // Full bodies are logged only when envType is Develop; every other type logs nothing.
        loggingInterceptor.level =
            if (envType == BuildEnvType.Develop) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // AppContextHolder.context reads the application set in onCreate. The WebView result is
        // discarded, and a failure is only printed so configuration continues.

        try {
            WebView(AppContextHolder.context).settings.userAgentString
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Shared store read by the networking layer; keys are ConfigType names.
        val configMap = AppConfigStore.configMap

        //***********以下为config的参数
        configMap.put(
            ConfigType.APPLICATION_CONTEXT.name,
            app.applicationContext
        )
        // Resolved once here. If at startup only a KA user is cached, this becomes the KA host,
        // and it is not recomputed here after a later login change.
        val appHostUrl = getAppHostUrl(true, "common")
        configMap.put(ConfigType.API_HOST.name, appHostUrl)
        // The value is 1000 as a Long.
        configMap.put(ConfigType.LOADER_DELAYED.name, 1000L)

        val readyQueue = AppConfigStore.readyQueue
        // gzip is added first, so it runs before the header and logging interceptors.
        readyQueue.add(gzip)
        // The same queue object is stored each time, so later adds to readyQueue are visible
        // through this entry.
        configMap.put(ConfigType.INTERCEPTOR.name, readyQueue)

        //网络拦截器，用于重写cache-control属性
        val cache = Interceptor { chain ->
            val request = chain.request()
            // The response is fetched first; only its headers are rewritten afterwards.
            val response = chain.proceed(request)
            val cacheControl = getCacheControl(request)
            if (cacheControl != CacheControl.FORCE_NETWORK) {
                return@Interceptor response.newBuilder()
                    .removeHeader("pragma")
                    .header("Cache-Control", cacheControl.toString())
                    .build()
            }
            response
        }
        val pendingQueue = AppConfigStore.pendingQueue
        // Registered as a network interceptor so it sees the real server response before the cache
        // stores it.
        pendingQueue.add(cache)
        configMap.put(ConfigType.NETWORKINTERCEPTOR.name, pendingQueue)

        //添加拦截器，用于添加公共请求头
        readyQueue.add(Interceptor { chain -> attachSessionHeaders(chain) })
        configMap.put(ConfigType.INTERCEPTOR.name, readyQueue)

        // Logging is added last, so it records requests after gzip and the session headers have
        // been applied.
        readyQueue.add(loggingInterceptor)
        configMap.put(ConfigType.INTERCEPTOR.name, readyQueue)

        // Set only after all interceptors are in place.
        configMap.put(ConfigType.CONFIG_READY.name, true)
        //***********配置结束
        LocaleHelper.createLocalizedContext(app, LocaleHelper.getAppLocale())

        // Runs before WebViewAvailability.install below; the same check is repeated at the end of
        // config.
        if (envType == BuildEnvType.Develop && WebViewAvailability.isAvailable()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // The helper is enabled only for Online and disabled for every other envType.
        if (envType == BuildEnvType.Online) {
            WebDebugHelper.getInstance().setEnabled(true)
        } else {
            WebDebugHelper.getInstance().setEnabled(false)
        }

        CrashlyticsUser.bindDevice()
        // Device binding comes first; either user passed in may be null.
        CrashlyticsUser.bind(userCacheService.commonUser(), userCacheService.kaUser())

        // Both installs happen after the debugging check above and before the one at the end of
        // config.
        WebViewDiagnostics.install(app)
        WebViewAvailability.install(app)

        Fragmentation.builder().install()

        // Every callback is empty, so registering it has no effect on activity events.
        val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        }
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Repeated after WebViewAvailability.install, so isAvailable() is checked again once
        // installation has run.
        if (envType == BuildEnvType.Develop && WebViewAvailability.isAvailable()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * 是否使用APP中已经设定好的主机环境
     *
     * @param nativeServer 原生接口还是web接口
     * @param urlType      接口类型
     * @return 返回 URL
     */
    override fun getAppHostUrl(nativeServer: Boolean, urlType: String): String {
        // Only native "common" requests are remapped. For example, a cached KA user with no common
        // user turns "common" into "ka"; if both are cached, or neither, it stays "common". Other
        // types pass through unchanged, and web URLs are never remapped.
        var urlType = urlType
        if (nativeServer && TextUtils.equals("common", urlType)) {
            if (userCacheService.kaUser() != null && userCacheService.commonUser() == null) {
                urlType = "ka"
            } else {
                urlType = "common"
            }

        }
        // The host also depends on ExpressApplication.getServerMode(), which is read on every
        // call.
        return if (nativeServer) BaseURL.nativeHostUrl(
            ExpressApplication.getServerMode(),
            urlType
        ) else BaseURL.webHostUrl(
            ExpressApplication.getServerMode(),
            urlType
        )
    }

    /**
     * Decides caching from the URL path alone. For example, /x/configuration/resource/list yields
     * max-age of two hours; any other path yields FORCE_NETWORK, which the network interceptor
     * reads as leave untouched.
     */
    fun getCacheControl(request: Request): CacheControl {
        val url = request.url.toUrl()
        val path = url.path
        //资源配置接口缓存2小时
        if (path.contains("configuration/resource")) {
            return CacheControl.Builder().maxAge(2, TimeUnit.HOURS).build()
        }
        return CacheControl.FORCE_NETWORK
    }

    override val envType: BuildEnvType
        get() = BuildEnvType.values()[0]

    override val localeByApp: Boolean
        get() = true

    override fun onAppToBackend(activity: Activity?) {

    }

    /**
     * A null activity skips all work: no re-login, no resource sync and no security check.
     */
    override fun onAppToFront(activity: Activity?) {
        //当app切换到前台时，同步资源并且设置当前语言
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                val decorView = window.decorView
                if (decorView != null) {
                    // The re-login runs 1000 ms after the activity comes to the front, on the
                    // decor view's thread.
                    decorView.postDelayed(
                        {
                            // The third argument is passed through unchanged; boolNetMoney is
                            // cleared only after this call.
                            AppUrlHelper.reLogin(mReLogin, boolNetMoney, 2)
                            boolNetMoney = false
                        }, 1000
                    )
                }
            }
        }

        if (activity != null) {
            // Runs on every return to the front, not only the first.
            resource.syncResource()
            LocaleHelper.createLocalizedContext(activity, LocaleHelper.getAppLocale())
            //判断是否在页面上生成弹窗
            try {
                // Any exception from the class lookup or the check is swallowed, so this step
                // never stops the foreground handling.
                val className = activity.componentName.className
                //诚信审查
                if (!className.contains("WelcomeActivity")) {
                    rootJuc(activity)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Acts only when the activity is FlashWebActivity and its web_param_url extra contains the
     * host string below. The device is flagged when RootBeer reports root or when developer
     * settings are on. Otherwise the first accessibility service, if any, is reported; in both
     * cases the dialog's callback finishes the activity.
     */
    private fun rootJuc(activity: Activity) {
        //根据url地址判断
        if (activity.componentName.className == "com.velmebex.express.web.FlashWebActivity") {
            var url: String? = null
            val webActivity = activity as? FlashWebActivity
            if (webActivity?.intent != null) {
                url = webActivity.intent.getStringExtra("web_param_url")
            }
            if (url != null && url.contains("flashfin.com")) {
                var root: Boolean
                try {
                    // Any failure during root detection is treated as not rooted.
                    val app = ExpressApplication.instance!!
                    val rootBeer = RootBeer(app)
                    root = rootBeer.isRooted()
                } catch (e: Exception) {
                    root = false
                }
                if (!root) {
                    //0代表没开启，1代表开启
                    if (Settings.Global.getInt(
                            ExpressApplication.instance!!.contentResolver,
                            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                            0
                        ) != 0
                    ) {
                        root = true
                    }
                }

                if (root) {

                    // The dialog is built only while the activity is alive and not finishing.
                    if (!(activity as FlashWebActivity).isDestroyed && !activity.isFinishing) {
                        val tips = activity.getString(R.string.root_tips)
                        CreditPayDialog(activity as android.content.Context, tips) { activity.finish() }
                    }
                } else {
                    // Only the first entry is reported, even when several services are listed.
                    if (getAccessibilityServices().isNotEmpty()) {
                        val info = getAccessibilityServices()[0]
                        var messge: CharSequence
                        try {
                            //获取应用名称
                            messge = info.serviceInfo.applicationInfo.loadLabel(activity.packageManager)
                        } catch (e: Exception) {
                            messge = ""
                        }
                        if (!(activity as FlashWebActivity).isDestroyed && !activity.isFinishing) {
                            val title = "${activity.getString(R.string.safe_tips)}\n${messge}"
                            CreditPayDialog(activity as android.content.Context, title) { activity.finish() }
                        }
                    }

                }
            }
        }
    }

    /**
     * Handlers are returned in this order: session, check-error, PIN timeout, logout, service
     * address.
     */
    override fun specifiedCodeHandlers(): List<CodeHandler> {
        return arrayListOf(
            //SESSION过期处理器
            sessionHandler,
            //checkfcp服务异常处理
            checkErrorHandler,
            //PIN过期处理器
            pinTimeOutHandler,
            //执行退出登录逻辑处理器
            loginOutHandler,
            //服务地址提示
            serviceAddressHandler
        )

    }

    /**
     * Nothing registered in config is removed here.
     */
    override fun unConfig(app: Application) {
    }

}
