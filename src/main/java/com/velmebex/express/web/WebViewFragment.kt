/*
 * Hosts a configurable WebView screen. getLayoutView binds the layout's required views.
 * onViewPrepared then builds the settings, a custom user agent and a batch of cookies, and loads
 * currentUrl with an Accept-Language header. The WebView's client, chrome client and JavaScript
 * bridge then call back into the public methods here. Native flows the page asks for are turned
 * into custom-scheme URIs and handed to schemeHandler with webMetadata, so those methods do
 * nothing until onViewPrepared has set both. Permission, activity and fragment results either
 * complete the file-chooser callback held by fileUploadWebChromeClient or post JavaScript back
 * into the page, and onDestroy releases the chooser, cached copies, WebView and location updates.
 */
package com.velmebex.express.web

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.web.schema.SchemaIntercepter
import com.velmebex.web.WebCacheHolder
import com.velmebex.core.image.PictureHelper
import app.common.StreamUtils
import config.ConfigManager
import app.fileutil.CloseHelper
import app.imaging.AppContextHolder
import imaging.ImageUriResolver
import app.imaging.ViewFinder
import language.ApiLanguageProvider
import app.locale.LocaleHelper
import me.yokeyword.fragmentation.SupportActivity
import network.ImageEncoder
import org.json.JSONException
import org.json.JSONObject
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import com.velmebex.core.fragment.BaseFragment
import webconfig.DefaultWebConfig
import webconfig.WebConfig
import webcookie.CookieInjector
import app.webdownload.ScanLauncher
import webdownload.WebDownloadFlags
import app.webdownload.WebDownloadListener
import web.WebMetadata
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.LinkedHashSet

/**
 * The public fields below are the screen's configuration: a creator sets them on a fresh instance
 * before starting it, as closeIdCard does through WebViewUrlSetter, and onViewPrepared reads them
 * once to build the page.
 */
@RuntimePermissions
class WebViewFragment : BaseFragment() {
    /**
     * Text the accept button shows while disabled; when this or acceptLabelEnabled is non-empty
     * the back arrow is made invisible and onBackPressedSupport consumes every back press.
     */
    var acceptLabel: String? = null
    /**
     * Text the accept button shows once updateAcceptButton finds the whole page fits in the view
     * and enables it.
     */
    var acceptLabelEnabled: String? = null
    var webConfigState: ScanLauncher = ScanLauncher
    /**
     * Taken from the WebConfig in onViewPrepared; the built-in cookie block runs only when this is
     * non-null, and it is then asked to inject its own cookies for currentUrl.
     */
    var webCallback: CookieInjector? = null
    /**
     * Taken from the WebConfig in onViewPrepared; every method that builds a custom-scheme URI
     * returns silently while this is null.
     */
    var schemeHandler: SchemaIntercepter? = null
    /**
     * Snapshot of the title, back and zoom flags taken in onViewPrepared and passed to each
     * interceptUrl call; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webMetadata: WebMetadata
    /**
     * Created on first use and then reused, so repeated scan results replace the text of one toast
     * instead of stacking new ones; the first access needs the fragment attached, because
     * requireContext throws otherwise.
     */
    val mToast: Toast by lazy {
        Toast.makeText(requireContext(), "", Toast.LENGTH_LONG)
    }
    /**
     * URL loaded at the end of onViewPrepared and handed to the cookie injector;
     * onViewStateRestored overwrites it with the URL saved in onSaveInstanceState, or with an
     * empty string when none was saved.
     */
    var currentUrl: String = ""
    /**
     * These flags are copied into webMetadata by onViewPrepared, so changing them afterwards does
     * not reach interceptUrl calls.
     */
    var titleBarVisible = true
    var backVisible = true
    var titleText = ""
    var zoomEnabled = false
    var builtInZoomEnabled = false
    var clearHistoryOnFinish = false
    /**
     * When non-empty, onViewPrepared shows it as a clickable text in the title bar and hides the
     * refresh icon in its place.
     */
    var rightText: String? = null

    /**
     * When non-empty, closeIdCard opens a new WebViewFragment for this URL instead of sending the
     * closeIdCard scheme URI.
     */
    var nextUrl: String? = null
    /**
     * The view references below are assigned together by getLayoutView, and only after every
     * required view has been found.
     */
    lateinit var backView: TextView
    /**
     * Nullable, unlike the other views, so methods that can run late, such as result handlers,
     * posts and onDestroy, skip their WebView work when it is absent.
     */
    var webView: ScrollWebView? = null
    lateinit var titleView: TextView
    lateinit var titleBarView: ConstraintLayout
    lateinit var rejectView: TextView
    lateinit var acceptView: TextView
    lateinit var refreshView: ImageView
    lateinit var rightTextView: TextView
    lateinit var progressView: ProgressBar

    /**
     * Provider and manager for location updates; onDestroy removes locationListener from the
     * manager and drops the reference.
     */
    var locationProvider = LocationManager.GPS_PROVIDER
    var locationManager: LocationManager? = null
    /**
     * Kept as a single instance so the same object handed to the location manager can be passed to
     * removeUpdates in onDestroy.
     */
    val locationListener = LocationUpdateListener(this, 0)

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started; it picks a single visual media item, and results go to
     * DynamicLinkHandler with code 0.
     */
    val scanLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), DynamicLinkHandler(this, 0))

    /**
     * Same as scanLauncher, but it lets the user pick several media items, with results handed to
     * DynamicLinkHandler with code 1.
     */
    val pickFileLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), DynamicLinkHandler(this, 1))

    /**
     * Seeded from titleText in onViewPrepared when that text is non-empty.
     */
    var lastTitle = ""
    /**
     * Set in onViewPrepared to the chrome client installed on the WebView. It holds the pending
     * filePathCallback, acceptTypes, allowMultiple and chooserDialog that the result handlers
     * complete or reset. Only onDestroy checks isInitialized, so the other users require
     * onViewPrepared to have run.
     */
    lateinit var fileUploadWebChromeClient: FileUploadWebChromeClient
    /**
     * Cache copies made by copyToCache; the set keeps insertion order without duplicates, and
     * onDestroy deletes every file in it.
     */
    val tempFiles = LinkedHashSet<File>()

    var pageStartedCallback: ((View) -> Unit)? = null
    /**
     * Invoked from onResume with the WebView, after cookies have been flushed.
     */
    var onResumeCallback: ((ScrollWebView) -> Unit)? = null
    var pageFinishedCallback: ((View) -> Unit)? = null
    /**
     * Text for the reject button, which is hidden when this is empty.
     */
    var rejectLabel: String? = null


    /**
     * Looks up each required view in a fixed order, updating missingId or missingTitleBarId before
     * every lookup so the exception can name the first view that is absent. For example, if accept
     * is found but progress_bar is not, missingId is already progress_bar, every nested branch is
     * skipped, and the last throw reports that name. Title bar children are looked up inside
     * titleBar, so their errors use its id variable and resources.
     */
    override fun getLayoutView(): View {
        val root = layoutInflater.inflate(R.layout.fragment_velmebex_web_layout, null, false)
        var missingId = R.id.accept
        val accept = ViewFinder.findChildViewById(R.id.accept, root) as Button?
        if (accept != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, root) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.reject
                val reject = ViewFinder.findChildViewById(R.id.reject, root) as Button?
                if (reject != null) {
                    missingId = R.id.webTitleBar
                    val titleBar = ViewFinder.findChildViewById(R.id.webTitleBar, root)
                    if (titleBar != null) {
                        var missingTitleBarId = R.id.iv_back
                        val back = ViewFinder.findChildViewById(R.id.iv_back, titleBar) as TextView?
                        if (back != null) {
                            missingTitleBarId = R.id.refresh
                            val refresh = ViewFinder.findChildViewById(R.id.refresh, titleBar) as ImageView?
                            if (refresh != null) {
                                missingTitleBarId = R.id.right_text
                                val right = ViewFinder.findChildViewById(R.id.right_text, titleBar) as TextView?
                                if (right != null) {
                                    missingTitleBarId = R.id.tv_title
                                    val title = ViewFinder.findChildViewById(R.id.tv_title, titleBar) as TextView?
                                    if (title != null) {
                                        // The title bar must be a ConstraintLayout; any other type
                                        // fails here with ClassCastException rather than with the
                                        // missing-view message.
                                        val titleBarLayout = titleBar as ConstraintLayout
                                        missingId = R.id.webView
                                        val scrollWebView =
                                            ViewFinder.findChildViewById(R.id.webView, root) as ScrollWebView?
                                        if (scrollWebView != null) {
                                            // The fields are assigned only here, after every
                                            // lookup succeeded, so a failed lookup leaves all
                                            // lateinit views unset.
                                            val rootLayout = root as ConstraintLayout
                                            this.backView = back
                                            this.webView = scrollWebView
                                            this.titleView = title
                                            this.titleBarView = titleBarLayout
                                            this.rejectView = reject
                                            this.acceptView = accept
                                            this.refreshView = refresh
                                            this.rightTextView = right
                                            this.progressView = progressBar
                                            return rootLayout
                                        }
                                        // Reached when every title bar child exists but the
                                        // WebView does not.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + root.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                        }
                        // Reached when the title bar exists but one of its children does not;
                        // missingTitleBarId names the first child that is absent.
                        throw NullPointerException(
                            "Missing required view with ID: " + titleBar.resources.getResourceName(missingTitleBarId)
                        )
                    }
                }
            }
        }
        // Reached when accept, progress_bar, reject or the title bar itself is absent.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Runs the whole page setup in this order: metadata, config, settings, user agent, cookies,
     * header state, listeners, clients, bridge and finally the load. The load has to come last so
     * the settings and cookies are in place for the first request. Without a WebView it returns
     * before anything is configured, and webMetadata and fileUploadWebChromeClient then stay
     * unset.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val webView = webView ?: return

        // Builds a new WebMetadata from the fragment's fields at this moment.
        webMetadata = WebMetadata().apply {
            this.titleBarVisible = this@WebViewFragment.titleBarVisible
            this.backVisible = this@WebViewFragment.backVisible
            this.titleText = this@WebViewFragment.titleText
            this.zoomEnabled = this@WebViewFragment.zoomEnabled
            this.builtInZoomEnabled = this@WebViewFragment.builtInZoomEnabled
        }

        // The WebConfig class name comes from the manifest meta-data key below. An empty name
        // selects DefaultWebConfig. Any other name is loaded by reflection, so the class needs a
        // public no-argument constructor and must implement WebConfig, or this throws.
        val appInfo = _mActivity.packageManager.getApplicationInfo(
            _mActivity.packageName, PackageManager.GET_META_DATA
        )
        val configName = appInfo.metaData.getString("com.velmebex.webSettings.CONFIG")
        val config: WebConfig = if (TextUtils.isEmpty(configName)) {
            DefaultWebConfig
        } else {
            Class.forName(configName!!).newInstance() as WebConfig
        }

        webConfigState = ScanLauncher
        webCallback = config.getCookieInjector()
        schemeHandler = config.getSchemeConfig()

        // builtInZoomEnabled alone decides both setSupportZoom and builtInZoomControls further
        // down; the on-screen zoom buttons stay hidden in either case.
        val allowZoom = webMetadata.builtInZoomEnabled
        val ws: WebSettings = webView.settings

        // Lets this WebView send and store cookies for third-party frames as well as the top-level
        // page.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        ws.allowFileAccess = true
        ws.javaScriptEnabled = true
        // The last assignment wins, so pages load with LOAD_NO_CACHE.
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        ws.cacheMode
        ws.domStorageEnabled = true
        ws.databaseEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.setGeolocationEnabled(true)

        // 获取应用名称，用于拼接 User-Agent
        val appName = try {
            // Reads the app label for the user agent. API 33 and later pass the flags from
            // WebDownloadFlags, older versions pass 0. Any exception from the lookup falls back to
            // the label "App".
            val packageManager = ExpressApplication.instance!!.packageManager
            val applicationInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getApplicationInfo(
                    ExpressApplication.instance!!.packageName,
                    WebDownloadFlags.flags()
                )
            } else {
                packageManager.getApplicationInfo(ExpressApplication.instance!!.packageName, 0)
            }
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "App"
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            "App"
        } catch (e: Exception) {
            e.printStackTrace()
            "App"
        }

        // The WebView's own user agent is read before being replaced, so the app segment is
        // appended to it rather than standing alone.
        val userAgent = ws.userAgentString
        val appVersion = AppContextHolder.versionName()
        val osName = "Android"
        val osVersion = Build.VERSION.RELEASE
        val deviceName = Build.MODEL

        // 先从 ConfigManager 获取 client_id
        val existingClientId = ConfigManager.get("client_id")
        // When ConfigManager has no client_id, one is obtained through CommonHelper using the
        // android_id and client_id keys; otherwise the stored value is reused.
        val clientIdMissing = TextUtils.isEmpty(existingClientId)

        val clientId = if (clientIdMissing) {
            CommonHelper.getSecureSettingAndStore(AppContextHolder.appContext, "android_id", "client_id")
        } else {
            existingClientId
        }

        // 格式: 原 User-Agent + " App/n:应用名称;v:版本号;os:OS名称;ov:OS版本号;device:设备名称;deviceId:设备ID;"
        ws.userAgentString = StringBuilder()
            .append(userAgent)
            .append(" App/n:")
            .append(appName)
            .append(";v:")
            .append(appVersion)
            .append(";os:")
            .append(osName)
            .append(";ov:")
            .append(osVersion)
            .append(";device:")
            .append(deviceName)
            .append(";deviceId:")
            .append(clientId)
            .append(";")
            .toString()
        // Wide viewport with overview mode fits the page width to the screen on first load.
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.loadsImagesAutomatically = true
        ws.setSupportZoom(allowZoom)
        ws.builtInZoomControls = allowZoom
        ws.displayZoomControls = false
        ws.pluginState = WebSettings.PluginState.ON

        // Downloads started by the page are handed to WebDownloadListener for this WebView.
        webView.setDownloadListener(WebDownloadListener(webView))
        val context = _mActivity
        // The whole app-wide cookie store is cleared, not only this page's cookies, before the
        // fresh set below is written.
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookies(null)

        // Everything up to the sync call runs only when the config supplied a cookie injector.
        if (webCallback != null) {
            val userService = WebCacheHolder.userCacheLazy
            val user = (userService.value as UserCacheService).commonUser()
            val kaUser = (userService.value as UserCacheService).kaUser()
            // The key-account user's session takes priority over the common user's; if neither has
            // one, sessionId is null and no session cookies are written.
            val sessionId = kaUser?.sessionid ?: user?.sessionid
            val language = LocaleHelper.getAppLocale().language
            val schemeUtil = SchemeFromUtil(ExpressApplication.instance!!)
            val callPhone = schemeUtil.callCenterPhone
            // The session, call-centre, platform, access-flag, language, zone, device-id and
            // location cookies are all written only when the cookie manager is available.
            val cookieMan = CookieManager.getInstance()
            if (cookieMan != null) {
                // Session cookies depend on a non-empty sessionId; since the store was just
                // cleared, a logged-out user ends up with no session cookies at all.
                if (!TextUtils.isEmpty(sessionId)) {
                    cookieMan.setCookie("shipping.example", "FLE-SESSION-ID=$sessionId; domain=.shipping.example")
                    cookieMan.setCookie("warehouse-th.example", "FLE-SESSION-ID=$sessionId; domain=.warehouse-th.example")
                    cookieMan.setCookie("shipping-th.example", "FLE-SESSION-ID=$sessionId; domain=.shipping-th.example")
                    cookieMan.setCookie("imwork.net", "FLE-SESSION-ID=$sessionId; domain=.imwork.net")
                    cookieMan.setCookie("192.168.0.222", "FLE-SESSION-ID=$sessionId; domain=192.168.0.222")
                    cookieMan.setCookie("portal.example", "FLE-SESSION-ID=$sessionId; domain=.portal.example")
                    cookieMan.setCookie("shipping-ph.example", "FLE-SESSION-ID=$sessionId; domain=.shipping-ph.example")
                    cookieMan.setCookie("192.168.5.95", "FLE-SESSION-ID=$sessionId; domain=192.168.5.95")
                    cookieMan.setCookie("courier-ph.example", "FLE-SESSION-ID=$sessionId; domain=.courier-ph.example")
                    cookieMan.setCookie("warehouse-ph.example", "FLE-SESSION-ID=$sessionId; domain=.warehouse-ph.example")
                    cookieMan.setCookie("shipping-la.example", "FLE-SESSION-ID=$sessionId; domain=.shipping-la.example")
                    cookieMan.setCookie("courier-la.example", "FLE-SESSION-ID=$sessionId; domain=.courier-la.example")
                    cookieMan.setCookie("shipping-my.example", "FLE-SESSION-ID=$sessionId; domain=.shipping-my.example")
                    cookieMan.setCookie("192.168.7.90", "FLE-SESSION-ID=$sessionId; domain=192.168.7.90")
                    cookieMan.setCookie("courier-my.example", "FLE-SESSION-ID=$sessionId; domain=courier-my.example")
                    cookieMan.setCookie("warehouse-my.example", "FLE-SESSION-ID=$sessionId; domain=.warehouse-my.example")

                    // The type is "1" whenever a common user exists, even if the session id came
                    // from the key-account user, and "2" otherwise; for example a key-account
                    // session with no common user gives "2".
                    val userType = if (user != null) "1" else "2"
                    cookieMan.setCookie("shipping.example", "FLE-SESSION-TYPE=$userType; domain=.shipping.example")
                    cookieMan.setCookie("shipping-th.example", "FLE-SESSION-TYPE=$userType; domain=.shipping-th.example")
                    cookieMan.setCookie("warehouse-th.example", "FLE-SESSION-TYPE=$userType; domain=.warehouse-th.example")
                    cookieMan.setCookie("warehouse-my.example", "FLE-SESSION-TYPE=$userType; domain=.warehouse-my.example")
                    cookieMan.setCookie("warehouse-ph.example", "FLE-SESSION-TYPE=$userType; domain=.warehouse-ph.example")
                    cookieMan.setCookie("imwork.net", "FLE-SESSION-TYPE=$userType; domain=.imwork.net")
                    cookieMan.setCookie("192.168.0.222", "FLE-SESSION-TYPE=$userType; domain=192.168.0.222")
                    cookieMan.setCookie("shipping-ph.example", "FLE-SESSION-TYPE=$userType; domain=.shipping-ph.example")
                    cookieMan.setCookie("192.168.5.95", "FLE-SESSION-TYPE=$userType; domain=192.168.5.95")
                    cookieMan.setCookie("courier-ph.example", "FLE-SESSION-TYPE=$userType; domain=.courier-ph.example")
                    cookieMan.setCookie("portal.example", "FLE-SESSION-TYPE=$userType; domain=.portal.example")
                    cookieMan.setCookie("shipping-la.example", "FLE-SESSION-TYPE=$userType; domain=.shipping-la.example")
                    cookieMan.setCookie("courier-la.example", "FLE-SESSION-TYPE=$userType; domain=.courier-la.example")
                    cookieMan.setCookie("shipping-my.example", "FLE-SESSION-TYPE=$userType; domain=.shipping-my.example")
                    cookieMan.setCookie("192.168.7.90", "FLE-SESSION-TYPE=$userType; domain=192.168.7.90")
                    cookieMan.setCookie("courier-my.example", "FLE-SESSION-TYPE=$userType; domain=.courier-my.example")
                }
                // These three hosts get the call-centre number, zone and language only when a
                // call-centre phone is configured; the later blocks write the zone and language to
                // some of them again regardless.
                if (!TextUtils.isEmpty(callPhone)) {
                    cookieMan.setCookie("portal.example", "F-COMM-INFO=$callPhone; domain=portal.example")
                    cookieMan.setCookie("support.example", "F-COMM-INFO=$callPhone; domain=support.example")
                    cookieMan.setCookie("messaging.example", "F-COMM-INFO=$callPhone; domain=messaging.example")

                    cookieMan.setCookie("portal.example", "CURRENT_ZONE=+07:00; domain=portal.example")
                    cookieMan.setCookie("support.example", "CURRENT_ZONE=+07:00; domain=support.example")
                    cookieMan.setCookie("messaging.example", "CURRENT_ZONE=+07:00; domain=messaging.example")

                    cookieMan.setCookie("portal.example", "Accept-Language=$language; domain=portal.example")
                    cookieMan.setCookie("support.example", "Accept-Language=$language; domain=support.example")
                    cookieMan.setCookie("messaging.example", "Accept-Language=$language; domain=messaging.example")
                }


                // The platform cookie is written to every host in this list on every setup,
                // whatever the session state.
                cookieMan.setCookie("shipping.example", "platform=android-velmebex; domain=shipping.example")
                cookieMan.setCookie("shipping-th.example", "platform=android-velmebex; domain=shipping-th.example")
                cookieMan.setCookie("warehouse-th.example", "platform=android-velmebex; domain=warehouse-th.example")
                cookieMan.setCookie("warehouse-my.example", "platform=android-velmebex; domain=.warehouse-my.example")
                cookieMan.setCookie("warehouse-ph.example", "platform=android-velmebex; domain=.warehouse-ph.example")
                cookieMan.setCookie("imwork.net", "platform=android-velmebex; domain=imwork.net")
                cookieMan.setCookie("192.168.0.222", "platform=android-velmebex; domain=192.168.0.222")
                cookieMan.setCookie("portal.example", "platform=android-velmebex; domain=portal.example")
                cookieMan.setCookie("shipping-ph.example", "platform=android-velmebex; domain=shipping-ph.example")
                cookieMan.setCookie("192.168.5.95", "platform=android-velmebex; domain=192.168.5.95")
                cookieMan.setCookie("courier-ph.example", "platform=android-velmebex; domain=courier-ph.example")
                cookieMan.setCookie("shipping-la.example", "platform=android-velmebex; domain=shipping-la.example")
                cookieMan.setCookie("courier-la.example", "platform=android-velmebex; domain=courier-la.example")
                cookieMan.setCookie("shipping-my.example", "platform=android-velmebex; domain=shipping-my.example")
                cookieMan.setCookie("192.168.7.90", "platform=android-velmebex; domain=192.168.7.90")
                cookieMan.setCookie("courier-my.example", "platform=android-velmebex; domain=courier-my.example")

                // The access flag goes only to the hosts listed here, a different set from the
                // session hosts.
                cookieMan.setCookie("192.168.0.222", "FLP-USER-ACCESS-FLAG=1; domain=192.168.0.222")
                cookieMan.setCookie("192.168.24.222", "FLP-USER-ACCESS-FLAG=1; domain=192.168.24.222")
                cookieMan.setCookie("192.168.22.27", "FLP-USER-ACCESS-FLAG=1; domain=192.168.22.27")

                cookieMan.setCookie("ledger.example", "FLP-USER-ACCESS-FLAG=1; domain=ledger.example")
                cookieMan.setCookie("wallet-th.example", "FLP-USER-ACCESS-FLAG=1; domain=wallet-th.example")
                cookieMan.setCookie("checkout-th.example", "FLP-USER-ACCESS-FLAG=1; domain=checkout-th.example")
                cookieMan.setCookie("checkout-ph.example", "FLP-USER-ACCESS-FLAG=1; domain=checkout-ph.example")
                cookieMan.setCookie("checkout-my.example", "FLP-USER-ACCESS-FLAG=1; domain=checkout-my.example")
                cookieMan.setCookie("wallet-ph.example", "FLP-USER-ACCESS-FLAG=1; domain=wallet-ph.example")

                // The language cookie holds the bare locale language code, while the request
                // header at the end of onViewPrepared uses ApiLanguageProvider's mapping of the
                // same locale, so the two can differ.
                cookieMan.setCookie("shipping.example", "Accept-Language=$language; domain=.shipping.example")
                cookieMan.setCookie("shipping-th.example", "Accept-Language=$language; domain=.shipping-th.example")
                cookieMan.setCookie("imwork.net", "Accept-Language=$language; domain=.imwork.net")
                cookieMan.setCookie("warehouse-th.example", "Accept-Language=$language; domain=.warehouse-th.example")
                cookieMan.setCookie("warehouse-ph.example", "Accept-Language=$language; domain=.warehouse-ph.example")
                cookieMan.setCookie("warehouse-my.example", "Accept-Language=$language; domain=.warehouse-my.example")
                cookieMan.setCookie("192.168.0.222", "Accept-Language=$language; domain=192.168.0.222")
                cookieMan.setCookie("192.168.24.222", "Accept-Language=$language; domain=192.168.24.222")
                cookieMan.setCookie("192.168.22.27", "Accept-Language=$language; domain=192.168.22.27")
                cookieMan.setCookie("ledger.example", "Accept-Language=$language; domain=ledger.example")
                cookieMan.setCookie("wallet-th.example", "Accept-Language=$language; domain=wallet-th.example")
                cookieMan.setCookie("checkout-th.example", "Accept-Language=$language; domain=checkout-th.example")
                cookieMan.setCookie("checkout-ph.example", "Accept-Language=$language; domain=checkout-ph.example")
                cookieMan.setCookie("wallet-ph.example", "Accept-Language=$language; domain=wallet-ph.example")
                cookieMan.setCookie("shipping-ph.example", "Accept-Language=$language; domain=shipping-ph.example")
                cookieMan.setCookie("192.168.5.95", "Accept-Language=$language; domain=192.168.5.95")
                cookieMan.setCookie("courier-ph.example", "Accept-Language=$language; domain=courier-ph.example")
                cookieMan.setCookie("portal.example", "Accept-Language=$language; domain=portal.example")
                cookieMan.setCookie("shipping-la.example", "Accept-Language=$language; domain=shipping-la.example")
                cookieMan.setCookie("courier-la.example", "Accept-Language=$language; domain=courier-la.example")
                cookieMan.setCookie("shipping-my.example", "Accept-Language=$language; domain=shipping-my.example")
                cookieMan.setCookie("192.168.7.90", "Accept-Language=$language; domain=192.168.7.90")
                cookieMan.setCookie("courier-my.example", "Accept-Language=$language; domain=courier-my.example")

                // The zone value is the fixed string +07:00, whatever the device's own time zone
                // is.
                cookieMan.setCookie("shipping.example", "CURRENT_ZONE=+07:00; domain=.shipping.example")
                cookieMan.setCookie("warehouse-th.example", "CURRENT_ZONE=+07:00; domain=.warehouse-th.example")
                cookieMan.setCookie("imwork.net", "CURRENT_ZONE=+07:00; domain=.imwork.net")
                cookieMan.setCookie("192.168.0.222", "CURRENT_ZONE=+07:00; domain=192.168.0.222")
                cookieMan.setCookie("ledger.example", "CURRENT_ZONE=+07:00; domain=ledger.example")
                cookieMan.setCookie("shipping-ph.example", "CURRENT_ZONE=+07:00; domain=.shipping-ph.example")
                cookieMan.setCookie("192.168.5.95", "CURRENT_ZONE=+07:00; domain=192.168.5.95")
                cookieMan.setCookie("courier-ph.example", "CURRENT_ZONE=+07:00; domain=.courier-ph.example")
                cookieMan.setCookie("portal.example", "CURRENT_ZONE=+07:00; domain=.portal.example")
                cookieMan.setCookie("shipping-la.example", "CURRENT_ZONE=+07:00; domain=.shipping-la.example")
                cookieMan.setCookie("courier-la.example", "CURRENT_ZONE=+07:00; domain=.courier-la.example")
                cookieMan.setCookie("shipping-my.example", "CURRENT_ZONE=+07:00; domain=.shipping-my.example")
                cookieMan.setCookie("192.168.7.90", "CURRENT_ZONE=+07:00; domain=192.168.7.90")
                cookieMan.setCookie("courier-my.example", "CURRENT_ZONE=+07:00; domain=courier-my.example")
                cookieMan.setCookie("warehouse-ph.example", "CURRENT_ZONE=+07:00; domain=.warehouse-ph.example")
                cookieMan.setCookie("warehouse-my.example", "CURRENT_ZONE=+07:00; domain=.warehouse-my.example")

                // The device id comes from CloseHelper on every call; it is separate from the
                // client id placed in the user agent.
                cookieMan.setCookie("shipping.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.shipping.example")
                cookieMan.setCookie("warehouse-th.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.warehouse-th.example")
                cookieMan.setCookie("shipping-th.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.shipping-th.example")
                cookieMan.setCookie("imwork.net", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.imwork.net")
                cookieMan.setCookie("192.168.0.222", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=192.168.0.222")
                cookieMan.setCookie("portal.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.portal.example")
                cookieMan.setCookie("shipping-ph.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.shipping-ph.example")
                cookieMan.setCookie("192.168.5.95", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=192.168.5.95")
                cookieMan.setCookie("courier-ph.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.courier-ph.example")
                cookieMan.setCookie("warehouse-ph.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.warehouse-ph.example")
                cookieMan.setCookie("shipping-la.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.shipping-la.example")
                cookieMan.setCookie("courier-la.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.courier-la.example")
                cookieMan.setCookie("shipping-my.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.shipping-my.example")
                cookieMan.setCookie("192.168.7.90", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=192.168.7.90")
                cookieMan.setCookie("courier-my.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=courier-my.example")
                cookieMan.setCookie("warehouse-my.example", "X-DEVICE-ID=" + CloseHelper.getDeviceId() + "; domain=.warehouse-my.example")

                // Coordinates come from values cached in ConfigManager. Only the latitude is
                // checked, so the longitude cookies are written with whatever order_lng holds,
                // empty included.
                val cachedLatitude = ConfigManager.get("order_lat")
                val cachedLongitude = ConfigManager.get("order_lng")
                if (!TextUtils.isEmpty(cachedLatitude)) {
                    cookieMan.setCookie("shipping.example", "X-DEVICE-LAT=$cachedLatitude; domain=.shipping.example")
                    cookieMan.setCookie("warehouse-th.example", "X-DEVICE-LAT=$cachedLatitude; domain=.warehouse-th.example")
                    cookieMan.setCookie("shipping-th.example", "X-DEVICE-LAT=$cachedLatitude; domain=.shipping-th.example")
                    cookieMan.setCookie("imwork.net", "X-DEVICE-LAT=$cachedLatitude; domain=.imwork.net")
                    cookieMan.setCookie("192.168.0.222", "X-DEVICE-LAT=$cachedLatitude; domain=192.168.0.222")
                    cookieMan.setCookie("portal.example", "X-DEVICE-LAT=$cachedLatitude; domain=.portal.example")
                    cookieMan.setCookie("shipping-ph.example", "X-DEVICE-LAT=$cachedLatitude; domain=.shipping-ph.example")
                    cookieMan.setCookie("192.168.5.95", "X-DEVICE-LAT=$cachedLatitude; domain=192.168.5.95")
                    cookieMan.setCookie("courier-ph.example", "X-DEVICE-LAT=$cachedLatitude; domain=.courier-ph.example")
                    cookieMan.setCookie("warehouse-ph.example", "X-DEVICE-LAT=$cachedLatitude; domain=.warehouse-ph.example")
                    cookieMan.setCookie("shipping-la.example", "X-DEVICE-LAT=$cachedLatitude; domain=.shipping-la.example")
                    cookieMan.setCookie("courier-la.example", "X-DEVICE-LAT=$cachedLatitude; domain=.courier-la.example")
                    cookieMan.setCookie("shipping-my.example", "X-DEVICE-LAT=$cachedLatitude; domain=.shipping-my.example")
                    cookieMan.setCookie("192.168.7.90", "X-DEVICE-LAT=$cachedLatitude; domain=192.168.7.90")
                    cookieMan.setCookie("courier-my.example", "X-DEVICE-LAT=$cachedLatitude; domain=courier-my.example")
                    cookieMan.setCookie("warehouse-my.example", "X-DEVICE-LAT=$cachedLatitude; domain=.warehouse-my.example")

                    cookieMan.setCookie("shipping.example", "X-DEVICE-LNG=$cachedLongitude; domain=.shipping.example")
                    cookieMan.setCookie("warehouse-th.example", "X-DEVICE-LNG=$cachedLongitude; domain=.warehouse-th.example")
                    cookieMan.setCookie("shipping-th.example", "X-DEVICE-LNG=$cachedLongitude; domain=.shipping-th.example")
                    cookieMan.setCookie("imwork.net", "X-DEVICE-LNG=$cachedLongitude; domain=.imwork.net")
                    cookieMan.setCookie("192.168.0.222", "X-DEVICE-LNG=$cachedLongitude; domain=192.168.0.222")
                    cookieMan.setCookie("portal.example", "X-DEVICE-LNG=$cachedLongitude; domain=.portal.example")
                    cookieMan.setCookie("shipping-ph.example", "X-DEVICE-LNG=$cachedLongitude; domain=.shipping-ph.example")
                    cookieMan.setCookie("192.168.5.95", "X-DEVICE-LNG=$cachedLongitude; domain=192.168.5.95")
                    cookieMan.setCookie("courier-ph.example", "X-DEVICE-LNG=$cachedLongitude; domain=.courier-ph.example")
                    cookieMan.setCookie("warehouse-ph.example", "X-DEVICE-LNG=$cachedLongitude; domain=.warehouse-ph.example")
                    cookieMan.setCookie("shipping-la.example", "X-DEVICE-LNG=$cachedLongitude; domain=.shipping-la.example")
                    cookieMan.setCookie("courier-la.example", "X-DEVICE-LNG=$cachedLongitude; domain=.courier-la.example")
                    cookieMan.setCookie("shipping-my.example", "X-DEVICE-LNG=$cachedLongitude; domain=.shipping-my.example")
                    cookieMan.setCookie("192.168.7.90", "X-DEVICE-LNG=$cachedLongitude; domain=192.168.7.90")
                    cookieMan.setCookie("courier-my.example", "X-DEVICE-LNG=$cachedLongitude; domain=courier-my.example")
                    cookieMan.setCookie("warehouse-my.example", "X-DEVICE-LNG=$cachedLongitude; domain=.warehouse-my.example")
                }

                // Syncs once, after all the setCookie calls above, so they are pushed together.
                CookieSyncManager.createInstance(webView.context)
                CookieSyncManager.getInstance().sync()
            }
        }

        // The config's injector adds its own cookies after the built-in set, for the URL about to
        // be loaded.
        webCallback?.injectCookies(webView, currentUrl)

        titleBarView.visibility = if (titleBarVisible) View.VISIBLE else View.GONE
        // The back arrow becomes INVISIBLE rather than GONE, which keeps its space in the title
        // bar. This happens whenever an accept label is set, matching onBackPressedSupport, which
        // consumes back in that case.
        backView.visibility = if (backVisible && TextUtils.isEmpty(acceptLabel) &&
            TextUtils.isEmpty(acceptLabelEnabled)
        ) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.text = titleText
            lastTitle = titleText
        }
        // Each button shows its label and is hidden when the label is empty.
        rejectView.text = rejectLabel
        rejectView.visibility = if (TextUtils.isEmpty(rejectLabel)) View.GONE else View.VISIBLE
        acceptView.text = acceptLabel
        acceptView.visibility = if (TextUtils.isEmpty(acceptLabel)) View.GONE else View.VISIBLE

        // Each title bar control gets a ClickHandler with its own code: back 0, accept 1, reject
        // 2, refresh 3 and right text 4.
        acceptView.setOnClickListener(ClickHandler(this, 1))

        // 为标题栏按钮绑定点击事件
        rejectView.setOnClickListener(ClickHandler(this, 2))
        backView.setOnClickListener(ClickHandler(this, 0))
        refreshView.setOnClickListener(ClickHandler(this, 3))

        // Scroll changes go to AcceptOnScrollEnd.
        this.webView?.setOnScrollChangeListener(AcceptOnScrollEnd(this))
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.text = rightText
            rightTextView.visibility = View.VISIBLE
            refreshView.visibility = View.GONE
            rightTextView.setOnClickListener(ClickHandler(this, 4))
        }

        // The chrome client is also kept in fileUploadWebChromeClient so the result handlers can
        // reach its pending file callback and chooser dialog.
        webView.webViewClient = WebClient(this)
        val chromeClient = FlashWebChromeClient(this)
        fileUploadWebChromeClient = chromeClient
        this.webView?.webChromeClient = chromeClient

        // Every page this WebView loads can call the bridge's methods through window.FLEJSBridge.
        webView.addJavascriptInterface(JavaScriptBridge(this), "FLEJSBridge")

        // Wraps the bridge's fle_openBiometricAuth so that the second argument always reaches
        // native code as a string. Null or undefined becomes '', an object is JSON-stringified and
        // anything else goes through String(). For example, {keyVersion:"1",password:"p"} arrives
        // as '{"keyVersion":"1","password":"p"}', which parseJsonObject can turn back into a
        // JSONObject. The window flag stops a second run from wrapping the wrapper.
        webView.evaluateJavascript(
            """
            (function() {
                if (window.__fleOpenBiometricAuthPatched) return;
                window.__fleOpenBiometricAuthPatched = true;
                var bridge = window.FLEJSBridge;
                if (!bridge || typeof bridge.fle_openBiometricAuth !== 'function') return;
                var nativeCall = bridge.fle_openBiometricAuth.bind(bridge);
                bridge.fle_openBiometricAuth = function(bizType, passwordInfo) {
                    if (passwordInfo === undefined || passwordInfo === null) {
                        nativeCall(bizType, '');
                        return;
                    }
                    if (typeof passwordInfo === 'object') {
                        nativeCall(bizType, JSON.stringify(passwordInfo));
                    } else {
                        nativeCall(bizType, String(passwordInfo));
                    }
                };
            })();
            """.trimIndent(),
            null
        )

        // 启用媒体自动播放（支持音频和视频）
        webView.settings.mediaPlaybackRequiresUserGesture = false

        // 统一使用 Accept-Language header 传递语言，不在 URL 中设置
        this.webView?.let { target ->
            val headers = HashMap<String, String>().apply {
                // The header is attached to this initial request only; later navigations carry
                // whatever the page or WebView sends.
                put("Accept-Language", ApiLanguageProvider.toApiLanguage(LocaleHelper.getAppLocale()))
            }
            target.loadUrl(currentUrl, headers)
        }
    }

    /**
     * Saves the URL the WebView is showing now, which can differ from currentUrl after in-page
     * navigation; it is null when there is no WebView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("url", webView?.url)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString("url") ?: ""
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Copies a content URI into cacheDir and returns a FileProvider URI for the copy, registering
     * the file in tempFiles. The extension comes from the MIME type: image/png gives "png"; a
     * video or image type with no known extension gives "mp4" or "jpg"; anything else gives "bin".
     * The original URI is returned when no stream opens, the copy fails, or FileProvider rejects
     * the file.
     */
    fun copyToCache(uri: Uri): Uri {
        val context: Context = _mActivity
        var tempFile: File? = null
        var cachedFile: File? = null
        try {
            val cr = context.contentResolver
            val type = cr.getType(uri)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            val defaultSuffix = when {
                type?.startsWith("video") == true -> "mp4"
                type?.startsWith("image") == true -> "jpg"
                else -> "bin"
            }
            val finalExtension = extension ?: defaultSuffix
            // The millisecond timestamp keeps names apart across calls, so a copy does not
            // overwrite an earlier one made at a different moment.
            val fileName = "temp_media_${System.currentTimeMillis()}.${finalExtension}"
            val target = File(context.cacheDir, fileName)
            tempFile = target
            val inputStream = cr.openInputStream(uri)
            // A null stream leaves cachedFile null, so the original URI is returned below.
            if (inputStream == null) {
                target.delete()
            } else {
                inputStream.use { input ->
                    FileOutputStream(target).use { output ->
                        StreamUtils.copyStream(input, output)
                    }
                }
                // The file is registered only after the copy has finished, so onDestroy deletes
                // complete copies; partial ones are removed in the catch block.
                tempFiles.add(target)
                cachedFile = target
            }
        } catch (e: Exception) {
            tempFile?.delete()
            e.printStackTrace()
        }
        val file = cachedFile ?: return uri
        return try {
            // The authority is the package name, so the copy is reachable only if a provider with
            // that authority shares cacheDir; otherwise this throws and the original URI is
            // returned.
            FileProvider.getUriForFile(
                ExpressApplication.instance!!,
                ExpressApplication.instance!!.packageName,
                file
            )
        } catch (e: Exception) {
            e.printStackTrace()
            uri
        }
    }

    /**
     * The WebView is resumed before super.onResume. Cookies set while paused are then flushed to
     * storage before onResumeCallback sees the WebView.
     */
    override fun onResume() {
        webView?.onResume()
        super.onResume()
        CookieManager.getInstance().flush()
        webView?.let { onResumeCallback?.invoke(it) }
    }

    /**
     * Pauses the WebView after the fragment itself is paused.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    /**
     * Shown when location permission is denied but may be requested again. The title and message
     * are set only when their strings are non-empty, and LocationDeniedDialogSetup adds the
     * buttons.
     */
    fun locationPermissionDenied() {
        val activity = _mActivity
        val openLocationText = getString(R.string.web_open_location_log)
        val notUseLocationText = getString(R.string.web_not_use_location)
        val configureButtons: (AlertDialog.Builder) -> Unit = LocationDeniedDialogSetup(this)
        val builder = AlertDialog.Builder(activity)
        if (!TextUtils.isEmpty(notUseLocationText)) {
            builder.setTitle(notUseLocationText)
        }
        if (!TextUtils.isEmpty(openLocationText)) {
            builder.setMessage(openLocationText)
        }
        configureButtons(builder)
        builder.show()
    }

    /**
     * Same dialog as locationPermissionDenied, but its buttons come from
     * LocationNeverAskDialogSetup; it is used when the system will not show the permission prompt
     * again.
     */
    fun locationPermissionNeverAsk() {
        val activity = _mActivity
        val openLocationText = getString(R.string.web_open_location_log)
        val notUseLocationText = getString(R.string.web_not_use_location)
        val configureButtons: (AlertDialog.Builder) -> Unit = LocationNeverAskDialogSetup(this)
        val builder = AlertDialog.Builder(activity)
        if (!TextUtils.isEmpty(notUseLocationText)) {
            builder.setTitle(notUseLocationText)
        }
        if (!TextUtils.isEmpty(openLocationText)) {
            builder.setMessage(openLocationText)
        }
        configureButtons(builder)
        builder.show()
    }

    fun getHostActivity(): SupportActivity = _mActivity

    /**
     * Sends an implicit broadcast with this action from the host activity, so any receiver
     * registered for it gets it.
     */
    fun sendMessageBroadcast() {
        val intent = Intent("com_velmebex_express_web_message_btn")
        _mActivity.sendBroadcast(intent)
    }

    /**
     * Asks schemeHandler to handle a phone-call URI built from the number. It does nothing when
     * the WebView or schemeHandler is missing; onRequestPermissionsResult code 5 also calls it for
     * a pending request.
     */
    fun callPhone(phoneNumber: String) {
        val wv = webView ?: return
        val handler = schemeHandler ?: return
        handler.interceptUrl(
            _mActivity,
            Uri.parse("flashbackyard://fe/callPhonel?phone=$phoneNumber"),
            wv,
            webMetadata
        )
    }

    fun openCameraBiopsy(token: String, url: String) {
        val wv = webView ?: return
        val handler = schemeHandler ?: return
        handler.interceptUrl(
            _mActivity,
            Uri.parse("velmebex://fe/cameraBiopsy?token=${URLEncoder.encode(token)}&url=${URLEncoder.encode(url)}"),
            wv,
            webMetadata
        )
    }

    /**
     * Hands a take-picture URI carrying the numeric type to schemeHandler; permission code 2 calls
     * it for the pending request.
     */
    fun openTakePicture(type: Int) {
        val wv = webView ?: return
        val handler = schemeHandler ?: return
        handler.interceptUrl(
            _mActivity,
            Uri.parse("velmebex://fe/takePicture?type=$type"),
            wv,
            webMetadata
        )
    }

    /**
     * Codes 0, 2, 3 and 5 resume a request parked in a PermissionConstants static whose owner is
     * held through get(), so an owner that is gone is skipped. Those statics are cleared
     * afterwards so a later result cannot replay them. On denial, code 0, 1 and 2 post action 7
     * when the rationale should not be shown and action 8 when it should; code 4 opens one of the
     * location dialogs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val request = PermissionConstants.cameraHelper
                    if (request != null) {
                        request.owner.get()?.openCameraBiopsy(request.token, request.url)
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.cameraPermissions)) {
                    webView?.post(WebViewActionRunnable(this, 7))
                } else {
                    webView?.post(WebViewActionRunnable(this, 8))
                }
                PermissionConstants.cameraHelper = null
            }
            // Code 1 parks no request, so a grant only posts action 6 to the WebView.
            1 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                webView?.post(WebViewActionRunnable(this, 6))
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.cameraPermissionsForScan)) {
                webView?.post(WebViewActionRunnable(this, 7))
            } else {
                webView?.post(WebViewActionRunnable(this, 8))
            }
            2 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val request = PermissionConstants.webViewRef
                    if (request != null) {
                        (request.refHolder.get() as WebViewFragment?)?.openTakePicture(request.pictureType)
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.storagePermissions)) {
                    webView?.post(WebViewActionRunnable(this, 7))
                } else {
                    webView?.post(WebViewActionRunnable(this, 8))
                }
                PermissionConstants.webViewRef = null
            }
            3 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val request = PermissionConstants.uploadHelper
                    if (request != null) {
                        request.owner.get()?.startImageSelect(request.token)
                    }
                }
                PermissionConstants.uploadHelper = null
            }
            // Location grant posts action 2; when the system will not prompt again the never-ask
            // dialog opens, otherwise the plain denied dialog.
            4 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                webView?.post(WebViewActionRunnable(this, 2))
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.locationPermissions)) {
                locationPermissionNeverAsk()
            } else {
                locationPermissionDenied()
            }
            5 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val request = PermissionConstants.contactsHelper
                    if (request != null) {
                        request.owner.get()?.callPhone(request.token)
                    }
                }
                PermissionConstants.contactsHelper = null
            }
        }
        // Code 3 also drives the pending file chooser. Any denied entry, or an empty result from a
        // cancelled request, cancels the page's callback. With all entries granted, the chooser
        // reopens unless there is neither a pending callback nor accept types.
        if (requestCode == 3) {
            if (grantResults.isNotEmpty()) {
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        clearFileCallback()
                        return
                    }
                }
                val client = fileUploadWebChromeClient
                if (client.acceptTypes == null && client.filePathCallback == null) {
                    return
                }
                client.openFileChooser()
                return
            }
            clearFileCallback()
            return
        }
    }

    /**
     * Double-tapping the tab reloads the current page.
     */
    override fun onTabDoubleClick() {
        super.onTabDoubleClick()
        webView?.reload()
    }

    /**
     * Returns true when the default back handling should run and false when the page consumed the
     * press. For example, a URL containing #/inventoryList sets RESULT_OK, finishes the host
     * activity and returns false. Pages matching the other patterns get a script call instead. Any
     * exception falls back to true.
     */
    fun handleBackNavigation(): Boolean {
        return try {
            val url = webView?.url
            when {
                (url?.contains("customer-service") == true) ||
                    (url?.contains("/cvrecommend-detail") == true) ||
                    (url?.contains("/examination-list") == true) -> {
                    webView?.evaluateJavascript("javascript:returnStoredShow()", null)
                    false
                }
                webView?.url?.contains("/learning-content") == true ||
                    webView?.url?.contains("/course-details") == true -> {
                    // Course pages first tell the page, through the bridge, to leave the mode set
                    // by fle_hvScreen, then step back in history when possible. False is returned
                    // even with no history, so the press goes no further.
                    webView?.evaluateJavascript("javascript:window.FLEJSBridge.fle_hvScreen('false')", null)
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                    }
                    false
                }
                (url?.contains("#/inventoryList") == true) ||
                    (url?.contains("#/manualInventory") == true) -> {
                    _mActivity.setResult(Activity.RESULT_OK)
                    _mActivity.finish()
                    false
                }
                else -> true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Nulls the callback before calling it with null, so the page sees a cancelled selection once
     * and a nested call finds nothing left to complete. The accept types and the multiple flag are
     * reset for the next chooser.
     */
    fun clearFileCallback() {
        val client = fileUploadWebChromeClient
        val callback = client.filePathCallback
        client.filePathCallback = null
        callback?.onReceiveValue(null)
        client.acceptTypes = null
        client.allowMultiple = false
    }

    /**
     * An empty list is treated as cancellation. Otherwise all URIs go to the page in one array,
     * and the callback is dropped so it cannot be completed twice.
     */
    fun dispatchFileUris(uris: List<Uri>) {
        if (uris.isEmpty()) {
            clearFileCallback()
            fileUploadWebChromeClient.chooserDialog?.dismiss()
            return
        }
        fileUploadWebChromeClient.filePathCallback?.onReceiveValue(uris.toTypedArray())
        fileUploadWebChromeClient.filePathCallback = null
        fileUploadWebChromeClient.chooserDialog?.dismiss()
    }

    /**
     * Both methods hand the URL to WebImageSaver.downloadAsync with the host activity; permission
     * code 3 routes a pending request here through startImageSelect.
     */
    fun startImageSelect(url: String) {
        WebImageSaver.downloadAsync(_mActivity, url)
    }

    fun saveImageUrl(imageUrl: String) {
        WebImageSaver.downloadAsync(_mActivity, imageUrl)
    }

    /**
     * The chooser is dismissed and its callback cancelled before the WebView is destroyed, and all
     * cached copies are deleted. Removing location updates is wrapped in try so a failure there is
     * printed and super.onDestroy still runs.
     */
    override fun onDestroy() {
        if (::fileUploadWebChromeClient.isInitialized) {
            fileUploadWebChromeClient.chooserDialog?.dismiss()
            clearFileCallback()
            fileUploadWebChromeClient.chooserDialog = null
        }
        tempFiles.forEach { it.delete() }
        tempFiles.clear()
        webView?.destroy()
        try {
            locationManager?.removeUpdates(locationListener)
            locationManager = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Returning true consumes the press. It is always consumed while an accept label is set, or
     * when the current URL carries backVisible=false. It is also consumed when
     * handleBackNavigation handled it itself; only otherwise does super decide.
     */
    override fun onBackPressedSupport(): Boolean {
        if (TextUtils.isEmpty(acceptLabel) && TextUtils.isEmpty(acceptLabelEnabled)) {
            val url = webView?.url
            if (url != null && !isBackVisible(url)) {
                return true
            }
            if (handleBackNavigation()) {
                return super.onBackPressedSupport()
            }
        }
        return true
    }

    /**
     * A scan result (4081 with 4082) is passed to scanResult as a quoted JSON string: abc"d
     * becomes "abc\"d", so quotes cannot end the script. Code 4084 runs action 10 whatever its
     * result code, unless the activity is finishing. A successful 1662 passes its string to
     * on_fle_pay_biometric_result, and a successful 1661 posts action 3.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 4081 && resultCode == 4082) {
            val scanResult = data?.getString("key_scan_result")
            if (scanResult != null) {
                val script = "javascript:scanResult(" + JSONObject.quote(scanResult) + ")"
                webView?.post(WebActionTask(this, script, 6))
            }
        } else if (requestCode == 4084) {
            val activity = _mActivity
            if (activity != null && !activity.isFinishing) {
                _mActivity.runOnUiThread(WebViewActionRunnable(this, 10))
            }
        } else if (requestCode == 1662 && resultCode == Activity.RESULT_OK) {
            val result = data?.getString("WEB_H5_RESULT_DATA")
            val script = "javascript:on_fle_pay_biometric_result('$result')"
            webView?.post(WebActionTask(this, script, 1))
        } else if (requestCode == 1661 && resultCode == Activity.RESULT_OK) {
            webView?.post(WebViewActionRunnable(this, 3))
        }
    }

    /**
     * The outer test separates the activity scan result (4081 with 4082) from everything else.
     * Codes 165, 1, 164 and 166 complete the pending file chooser. The remaining codes send
     * images, scan data or status back to the page through scripts or posted actions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 4081 || resultCode != 4082) {
            if (requestCode == 165 || requestCode == 1) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    clearFileCallback()
                    fileUploadWebChromeClient.chooserDialog?.dismiss()
                    return
                }
                val uriList = ArrayList<Uri>()
                // Multiple selections arrive in clipData; data.data is used only when clipData
                // gave nothing, so a single pick is not added twice.
                data.clipData?.let { clip ->
                    for (i in 0 until clip.itemCount) {
                        clip.getItemAt(i)?.uri?.let { uriList.add(it) }
                    }
                }
                if (uriList.isEmpty()) {
                    data.data?.let { uriList.add(it) }
                }
                if (uriList.isEmpty()) {
                    clearFileCallback()
                    fileUploadWebChromeClient.chooserDialog?.dismiss()
                    return
                }
                fileUploadWebChromeClient.filePathCallback?.onReceiveValue(uriList.toTypedArray())
                fileUploadWebChromeClient.filePathCallback = null

                // The URIs go to the page first. resolveFilePath then runs on the first one, and
                // it may copy a downloads file into cacheDir along the way.
                val firstUri = uriList.first()
                // 解析首个文件的本地路径，下载目录中的文件会被复制到缓存目录
                resolveFilePath(_mActivity.applicationContext, firstUri)
                fileUploadWebChromeClient.chooserDialog?.dismiss()
            } else if (requestCode == 164) {
                if (resultCode != Activity.RESULT_OK) {
                    clearFileCallback()
                    fileUploadWebChromeClient.chooserDialog?.dismiss()
                    return
                }
                if (TextUtils.isEmpty(PictureHelper.currentPhotoPath)) {
                    clearFileCallback()
                    fileUploadWebChromeClient.chooserDialog?.dismiss()
                    return
                }
                val imagePath = PictureHelper.currentPhotoPath ?: return
                val uri = Uri.fromFile(File(imagePath))
                fileUploadWebChromeClient.filePathCallback?.onReceiveValue(arrayOf(uri))
                fileUploadWebChromeClient.filePathCallback = null
                fileUploadWebChromeClient.chooserDialog?.dismiss()
            } else if (requestCode != 166) {
                // Result code 18 carries an image_path extra. The file is Base64-encoded and sent
                // to on_fle_walletImg_success, with codes 162 and 163 posting actions 3 and 4. A
                // missing extra or a failed encoding throws NullPointerException.
                if (requestCode == 162 && resultCode == 18) {
                    val localImagePath = data?.getStringExtra("image_path")
                    val encodedImage = ImageEncoder.encodeFileToBase64(File(localImagePath!!))!!
                    val js = "javascript:on_fle_walletImg_success('$encodedImage')"
                    webView?.post(WebActionTask(this, js, 3))
                } else if (requestCode == 163 && resultCode == 18) {
                    val localImagePath = data?.getStringExtra("image_path")
                    val encodedImage = ImageEncoder.encodeFileToBase64(File(localImagePath!!))!!
                    val js = "javascript:on_fle_walletImg_success('$encodedImage')"
                    webView?.post(WebActionTask(this, js, 4))
                } else if (requestCode == 4083 && resultCode == Activity.RESULT_OK) {
                    val activity = _mActivity
                    if (activity != null && !activity.isFinishing) {
                        _mActivity.runOnUiThread(WebViewActionRunnable(this, 10))
                    }
                } else if (requestCode == 4084 && resultCode == Activity.RESULT_OK) {
                    val scanResult = data?.getStringExtra("web_scan_result")
                    val js = "javascript:nativeScanResult(" + JSONObject.quote(scanResult.toString()) + ")"
                    webView?.loadUrl(js)
                } else if (requestCode == 1114129) {
                    if (resultCode == Activity.RESULT_OK) {
                        webView?.post(WebViewActionRunnable(this, 4))
                    } else {
                        webView?.post(WebViewActionRunnable(this, 5))
                    }
                } else if (requestCode == 10666 && resultCode == Activity.RESULT_OK) {
                    val generalPhotoJson = data?.getStringExtra("getGeneral")
                    val js = "javascript:getGeneralPhotoImageInfo('$generalPhotoJson')"
                    webView?.loadUrl(js)
                }
            } else {
                if (resultCode != Activity.RESULT_OK) {
                    clearFileCallback()
                    fileUploadWebChromeClient.chooserDialog?.dismiss()
                    return
                }
                val file = data?.data
                if (file == null) {
                    clearFileCallback()
                    fileUploadWebChromeClient.chooserDialog?.dismiss()
                    return
                }
                fileUploadWebChromeClient.filePathCallback?.onReceiveValue(arrayOf(file))
                fileUploadWebChromeClient.filePathCallback = null
                fileUploadWebChromeClient.chooserDialog?.dismiss()
            }
        } else {
            // Without data there is no scan result, so any pending file chooser is cancelled;
            // otherwise the result is shown in the shared toast and passed to scanResult.
            if (data == null) {
                clearFileCallback()
                return
            }
            val scanResult = data.getStringExtra("key_scan_result")
            if (scanResult != null) {
                mToast.setText(scanResult)
                mToast.show()
                val script = "javascript:scanResult(" + JSONObject.quote(scanResult) + ")"
                webView?.post(WebActionTask(this, script, 2))
            }
        }
        // Every path that did not return early dismisses the chooser dialog and then passes the
        // result to super.
        fileUploadWebChromeClient.chooserDialog?.dismiss()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Maps a picked URI to a filesystem path where it can. External-storage documents such as
     * primary:DCIM/a.jpg become the external storage root plus /DCIM/a.jpg. Media documents such
     * as image:42 are looked up in the image table with _id=42. Plain content URIs use their data
     * column, file URIs their path. Splitting an external or media id with no colon leaves no
     * second part and throws.
     */
    private fun resolveFilePath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            Log.e("IceCreamCordovaWebViewClient", "isKitKat + DocumentsContract")
            if ("com.android.externalstorage.documents" == uri.authority) {
                Log.e("IceCreamCordovaWebViewClient", "isKitKat + external storage doc")
                val documentId = DocumentsContract.getDocumentId(uri)
                val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                return if ("primary".equals(split[0], ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                } else {
                    uri.path
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                Log.e("IceCreamCordovaWebViewClient", "isKitKat + isDownloadsDocument storage doc")
                val id = DocumentsContract.getDocumentId(uri)
                if (TextUtils.isEmpty(id)) {
                    return uri.path
                }
                // A raw: id already holds the path, so raw:/storage/x.pdf gives /storage/x.pdf.
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:", "")
                }
                // A numeric id is first tried against the public downloads table; a non-numeric id
                // makes toLong throw, which is caught and leads to the copy fallback.
                try {
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLong()
                    )
                    val path = ImageUriResolver.getDataColumn(context, contentUri, null, null)
                    if (path != null) {
                        return path
                    }
                } catch (e: Exception) {
                    Log.e("KitKatUtil", "Old download provider failed, falling back to copy")
                }
                // 旧的下载内容提供者不可用时，把文件复制到缓存目录
                val contentResolver = context.contentResolver
                // The display name comes from the provider's _display_name column when the query
                // returns a row that has one.
                var displayName: String? = if (uri.scheme == "content") {
                    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex("_display_name")
                            if (columnIndex != -1) cursor.getString(columnIndex) else null
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
                if (displayName == null) {
                    displayName = uri.path
                    val cut = displayName?.lastIndexOf('/') ?: -1
                    if (cut != -1) {
                        displayName = displayName?.substring(cut + 1)
                    }
                }
                // Only the last path segment is kept, and empty, "." or ".." names are replaced,
                // so the copy stays directly inside cacheDir; for example a/b/report.pdf gives
                // report.pdf.
                val fileName = displayName?.substringAfterLast('/')
                    ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                    ?: "temp_file_${System.currentTimeMillis()}"
                val file = File(context.cacheDir, fileName)
                return try {
                    contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(file).use { output ->
                            StreamUtils.copyStream(input, output)
                        }
                    }
                    file.absolutePath
                } catch (e: Exception) {
                    Log.e("KitKatUtil", "Copy file failed: " + e.message)
                    null
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                Log.e("IceCreamCordovaWebViewClient", "isKitKat + isMediaDocument storage doc")
                val documentId = DocumentsContract.getDocumentId(uri)
                val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // Types other than image, video or audio give a null table URI, which is passed on
                // to getDataColumn as is.
                val contentUri = if ("image" == type) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    null
                }
                return ImageUriResolver.getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            } else {
                return uri.path
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            Log.e("IceCreamCordovaWebViewClient", "isKitKat + MediaStore storage doc")
            return ImageUriResolver.getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            Log.e("IceCreamCordovaWebViewClient", "isKitKat + file storage doc")
            return uri.path
        } else {
            val path = uri.path
            return if (uri.scheme == null && path != null && path.startsWith("/")) {
                "file://" + uri.path
            } else {
                uri.path
            }
        }
    }

    companion object {
        @JvmStatic
        fun isBackVisible(url: String): Boolean {
            return try {
                val fragment = Uri.parse(url).encodedFragment
                val params = Uri.parse(fragment ?: url).getQueryParameter("backVisible")
                params != "false"
            } catch (_: Exception) {
                true
            }
        }

        @JvmStatic
        fun closeIdCard(fragment: WebViewFragment) {
            val targetUrl = fragment.nextUrl
            if (!TextUtils.isEmpty(targetUrl)) {
                val initNextPage: (WebViewFragment) -> Unit = WebViewUrlSetter(targetUrl)
                val nextFragment = WebViewFragment()
                initNextPage(nextFragment)
                fragment.start(nextFragment)
                return
            }
            val wv = fragment.webView ?: return
            val handler = fragment.schemeHandler ?: return
            handler.interceptUrl(
                fragment._mActivity,
                Uri.parse("velmebex://fe/closeIdCard"),
                wv,
                fragment.webMetadata
            )
        }

        @JvmStatic
        fun notifyLocationSet(fragment: WebViewFragment, activity: SupportActivity) {
            fragment.webView?.loadUrl("javascript:on_fle_location_result('set')")
            fragment._mActivity?.runOnUiThread(PermissionOrSettingsRunnable(activity, 1))
        }

        @JvmStatic
        fun updateAcceptButton(fragment: WebViewFragment) {
            if (!fragment.isDetached) {
                val activity = fragment._mActivity
                if (activity != null && !activity.isFinishing) {
                    val webView = fragment.webView
                    if (webView != null) {
                        if (webView.verticalScrollRange <= (fragment.webView?.height ?: 0)) {
                            fragment.acceptView.text = fragment.acceptLabelEnabled
                            fragment.acceptView.isEnabled = true
                        } else {
                            fragment.acceptView.isEnabled = false
                            fragment.acceptView.text = fragment.acceptLabel
                        }
                        fragment.acceptView.visibility = View.VISIBLE
                    }
                }
            }
        }

        @JvmStatic
        fun openBiologyVerify(fragment: WebViewFragment, bizType: Int, payload: JSONObject) {
            val keyVersion = payload.optString("keyVersion")
            val password = payload.optString("password")
            if (keyVersion.isBlank() || password.isBlank()) return
            val encodedKeyVersion = URLEncoder.encode(keyVersion)
            val encodedPassword = URLEncoder.encode(password)
            val url = "velmebex://fe/biologyVerifyClose?bizType=$bizType&keyVersion=$encodedKeyVersion&password=$encodedPassword"
            val wv = fragment.webView ?: return
            val handler = fragment.schemeHandler ?: return
            handler.interceptUrl(
                fragment._mActivity,
                Uri.parse(url),
                wv,
                fragment.webMetadata
            )
        }

        @JvmStatic
        fun openBiometricAuth(fragment: WebViewFragment, bizType: Int, payload: JSONObject) {
            val keyVersion = payload.optString("keyVersion")
            val password = payload.optString("password")
            if (keyVersion.isBlank() || password.isBlank()) return
            val encodedKeyVersion = URLEncoder.encode(keyVersion)
            val encodedPassword = URLEncoder.encode(password)
            val url = "velmebex://fe/openBiometricAuth?bizType=$bizType&keyVersion=$encodedKeyVersion&password=$encodedPassword"
            val wv = fragment.webView ?: return
            val handler = fragment.schemeHandler ?: return
            handler.interceptUrl(
                fragment._mActivity,
                Uri.parse(url),
                wv,
                fragment.webMetadata
            )
        }

        @JvmStatic
        fun getHostActivity(fragment: WebViewFragment): SupportActivity {
            return fragment._mActivity
        }

        @JvmStatic
        fun parseJsonObject(originator: WebViewFragment, raw: String): JSONObject? {
            if (!raw.isBlank() && raw != "undefined" && raw != "null") {
                return try {
                    JSONObject(raw.trim())
                } catch (_: JSONException) {
                    null
                }
            }
            return null
        }
    }
}
