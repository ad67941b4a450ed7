/*
 * Turns URLs sent from a WebView page into native actions, chosen by the URL path with its leading
 * slash removed. The actions are: collecting device attributes, starting face liveness detection,
 * opening biometric verification screens, opening the camera or alert dialogs, editing the cached
 * user profile, unbinding a biometric payment, and reacting to server error codes. The query
 * string is parsed once into a Bundle that each branch reads. Results go back to the page as
 * javascript: calls posted through WebViewLoadTask. Flows that finish in another fragment first
 * store a weak reference to the WebView in ActivityNavigator.webViewRef.
 */
package com.velmebex.scheme

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.common.StreamUtils
import app.fileutil.CloseHelper
import app.imaging.AppContextHolder
import app.locale.LocaleHelper
import app.util.FragmentUtils
import app.util4.AppUrlHelper
import com.beldalio.express.launcher.index.AppIndexFragment
import com.velmebex.common.biology.BiologyUtils
import com.velmebex.common.biology.BiologyVerifyFragment
import com.velmebex.common.biology.WebViewLoadTask
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.biz.speed.DeviceMsg
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.PasswordPaymentInfo
import com.velmebex.express.scheme.SchemeServiceImpl
import com.velmebex.express.session.ReLoginManager
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.getChargingFlag
import com.velmebex.express.utils.isEmulator
import com.velmebex.express.utils.isRooted
import com.velmebex.express.utils.parseQueryToBundle
import com.velmebex.express.web.schema.SchemaIntercepter
import com.google.gson.Gson
import com.megvii.meglive_sdk.manager.MegLiveManager
import com.tencent.mmkv.MMKV
import config.ConfigManager
import org.jetbrains.anko.alert
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import navigation.ActivityNavigator
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import web.WebMetadata
import androidx.lifecycle.lifecycleScope

/**
 * Bridges page requests to user, biometric and payment services; the session is handed to
 * AppUrlHelper.reLogin when the page reports a session error code.
 */
class VelmeBexUserSchemaInterceptor(val session: ReLoginManager) : SchemaIntercepter {
    /**
     * Resolved on first use through getUserCacheService, so the beneficiary branch gets the same
     * instance on each of its calls.
     */
    private val userCacheLazy: Lazy<UserCacheService> = lazy(mUserCacheServiceInitializer)
    private val walletCacheLazy: Lazy<*> = lazy(walletCacheApiInitializer)

    /**
     * Resolved only when a biologyVerifyClose request first needs it for unbinding.
     */
    private val flpForeignApiLazy: Lazy<FlpForeignApi> = lazy(flpForeignApiInitializer)
    /**
     * Null until the first cameraBiopsy request with both parameters, then holds the instance that
     * runs that detection.
     */
    var megLiveManager: MegLiveManager? = null

    fun getUserCacheService() = userCacheLazy.value

    /**
     * Any Exception thrown here is caught at the end and only logged, so the page gets no callback
     * when a branch fails partway.
     */
    override fun interceptUrl(context: Context, path: Uri, webView: WebView, webMetaData: WebMetadata) {
        try {
            // Every branch reads the bundle with ?., so a missing query gives null or default
            // values rather than a crash.
            var bundle = path.encodedQuery.parseQueryToBundle()
            // Drops the leading slash, e.g. path "/takePicture" gives "takePicture"; a null path
            // leaves childPath null and falls to the else branch.
            val childPath =  path.path?.substring(1, path.path!!.length)
            when(childPath){
                "deviceFingerprint"->{
                    try {
                        // The same device id fills deviceNum, imei and androidId.
                        val fingerprint = DeviceMsg()
                        fingerprint.deviceNum = CloseHelper.getDeviceId()//device id
                        fingerprint.imei = CloseHelper.getDeviceId()//device id
                        fingerprint.androidId = CloseHelper.getDeviceId()
                        fingerprint.phoneModel = Build.MODEL
                        fingerprint.brand = Build.BRAND
                        fingerprint.osVersion = Build.VERSION.RELEASE
                        // Stays 0 when the brightness setting cannot be read.
                        var value = 0
                        try {
                            value = Settings.System.getInt(context.contentResolver, "screen_brightness");
                        } catch (e: Settings.SettingNotFoundException) {
                            e.printStackTrace();
                        }catch (e: Exception) {
                            e.printStackTrace();
                        }
                        fingerprint.brightness = value.toString()//0-255
                        fingerprint.chargeState = getChargingFlag(context)
                        // Stays empty when the battery service fails; otherwise it is the capacity
                        // property as a string.
                        var battery = ""
                        try {
                            val batteryManager =
                                context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                            val power =
                                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                            battery = power.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fingerprint.battery = battery
                        // Defaults to true, so a failed LocationManager lookup still reports "1".
                        var locationGPS = true
                        try {
                            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            locationGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fingerprint.isLocationGps =  if (locationGPS) "1" else "0"

                        // Reports "1" only when READ_PHONE_STATE is granted and the phone type is
                        // not PHONE_TYPE_NONE; a missing permission gives "0" even on a phone.
                        var imeiSIM = false
                        try {
                            val mTelephonyManager =
                                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            imeiSIM = ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED && mTelephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fingerprint.isTelePhony = if (imeiSIM) "1" else "0"
                        var blueToothGPS = false
                        try {
                            // Only checks that a default adapter exists, not whether Bluetooth is
                            // switched on.
                            val blueToothAdapter = BluetoothAdapter.getDefaultAdapter()
                            blueToothGPS = blueToothAdapter !== null

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fingerprint.isBlueTooth = if (blueToothGPS) "1" else "0"
                        var wifi = false
                        try {
                            val wifiManager =
                                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            wifi = wifiManager.isWifiEnabled()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fingerprint.isWifi = if (wifi) "1" else "0"

                        fingerprint.appVersion = AppContextHolder.getVersion()
                        fingerprint.appMarket = "google_play"  // 应用市场
                        fingerprint.type = if (isEmulator(ExpressApplication.instance!!)) "2" else "1"//1真机 2模拟器
                        fingerprint.root = if (isRooted()) "1" else "0"
                        // The JSON is placed inside single quotes in the JavaScript call; the last
                        // WebViewLoadTask argument is 1 here, 2 in the fallback below and 3 for
                        // the biometric status.
                        val deviceMsgJson = Gson().toJson(fingerprint)
                        webView.post(
                            WebViewLoadTask(
                                webView,
                                "javascript:on_fle_deviceFingerprint_success('${deviceMsgJson}')",
                                1
                            )
                        )
                    } catch (e:Exception){
                        // fall back to the basic device info
                        val fingerprint = DeviceMsg()
                        // Fallback fills only identity and version fields, leaving the probe
                        // fields at DeviceMsg defaults; if getDeviceId throws again here, the
                        // outer catch ends the request and nothing is posted.
                        fingerprint.deviceNum = CloseHelper.getDeviceId()//device id
                        fingerprint.imei = CloseHelper.getDeviceId()//device id
                        fingerprint.androidId = CloseHelper.getDeviceId()
                        fingerprint.phoneModel = Build.MODEL
                        fingerprint.brand = Build.BRAND
                        fingerprint.osVersion = Build.VERSION.RELEASE
                        fingerprint.appVersion = AppContextHolder.getVersion()
                        fingerprint.appMarket = "google_play"  // 应用市场

                        val deviceMsgJson = Gson().toJson(fingerprint)
                        webView.post(
                            WebViewLoadTask(
                                webView,
                                "javascript:on_fle_deviceFingerprint_success('${deviceMsgJson}')",
                                2
                            )
                        )
                        e.printStackTrace()
                    }

                }

                "cameraBiopsy"->{
                    // Both token and url must be non-empty; otherwise the request is silently
                    // ignored and the page gets no callback.
                    val token = bundle?.getString("token",null)//token
                    val ocrToken = bundle?.getString("url",null)
                    if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(ocrToken)){
                        megLiveManager = MegLiveManager.getInstance()
                        // A null path from a failed model copy is still passed on to preDetect.
                        var modelFilePath = copyFaceModel(context)
                        // Detection uses the app locale's language code, and WalletBiopsyCallback
                        // gets this interceptor and the WebView to report the outcome.
                        megLiveManager?.preDetect(ExpressApplication.instance!!,token,LocaleHelper.getAppLocale().language,ocrToken,modelFilePath,WalletBiopsyCallback(this,webView))
                    }
                }
                "openBiometricAuth" -> {
                    // A missing bizType defaults to 1, but a non-numeric one throws
                    // NumberFormatException, which the outer catch swallows, so no screen opens.
                    val bizType = bundle?.getString("bizType")?.toInt() ?: 1
                    val keyVersion = bundle?.getString("keyVersion") ?: ""
                    val password = bundle?.getString("password") ?: ""
                    // Nothing happens unless the context is a SupportActivity whose top fragment
                    // is a SupportFragment.
                    val currentFragment = (context as? SupportActivity)?.getTopFragment()
                    if (currentFragment is SupportFragment) {
                        ActivityNavigator.webViewRef = WeakReference(webView)
                        val verifyFrag = BiologyVerifyFragment()
                        val args = Bundle()
                        args.putInt("BIOLOGY_VERIFY_FROM", bizType)
                        args.putString("KEY_VERSION", keyVersion)
                        args.putString("PASSWORD_BIOLOGY_VERIFY", password)
                        verifyFrag.setArguments(args)
                        // Request code 1661 marks this path; triggerBiometricAuth uses 1662 for
                        // the payment flow.
                        currentFragment.startForResult(verifyFrag, 1661)
                    }
                }
                "closeIdCard"->{
                    val activity = context as? SupportActivity
                    activity?.let {
                        // The dialog uses closeIdCardCallback for the activity to decide what
                        // happens on confirm.
                        it.alert(
                            R.string.skip_message_three,
                            R.string.web_tips,
                            closeIdCardCallback(it)
                        ).show()
                    }

                }
                "takePicture"->{
                    val type = bundle?.getString("type", null)
                    if (type != null) {
                        val activity = context as? SupportActivity
                        activity?.let {
                            val currentFragment = it.getTopFragment() as? Fragment
                            if(currentFragment != null) {
                                // Example: type "0" gives request code 163; any other value, such
                                // as "1", gives 162.
                                val requestCode = if (type == "0") 163 else 162
                                FragmentUtils.startCamera(currentFragment, requestCode)
                            }
                        }
                    }
                }
                "triggerBiometricAuth" -> {
                    // Both checks must pass before any screen opens: the user's biology_pay_ flag
                    // must equal 1, and the signing key alias must exist.
                    val userId = BiologyUtils.getCurrentUserId()
                    var enabled = false
                    if (userId != null) {
                        // Runs before the flag read so that values kept under older keys are moved
                        // first and seen by decodeInt.
                        BiologyUtils.migrateLegacyVerifyFlags(userId)
                        enabled = MMKV.defaultMMKV()
                            .decodeInt("biology_pay_" + userId) == 1
                    }
                    if (!enabled) return

                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // The Android key store must be loaded before containsAlias can be queried.
                    keyStore.load(null)
                    val alreadyInited = keyStore.containsAlias(
                        "flash_biology_sign_es256_key"
                    )
                    if (!alreadyInited) return

                    // A missing amount gives 0, while a non-numeric one throws and ends the
                    // request in the outer catch.
                    val amount = bundle?.getString("amount")?.toLong() ?: 0L
                    val currentFragment = (context as? SupportActivity)?.getTopFragment()
                    if (currentFragment is SupportFragment) {
                        ActivityNavigator.webViewRef = WeakReference(webView)
                        val verifyFrag = BiologyVerifyFragment()
                        val args = Bundle()
                        // Source 3 is fixed for this flow and is sent with the amount instead of
                        // key version and password.
                        args.putInt("BIOLOGY_VERIFY_FROM", 3)
                        args.putLong("PAYMENT_AMOUNT", amount)
                        verifyFrag.setArguments(args)
                        currentFragment.startForResult(verifyFrag, 1662)
                    }
                }
                "getBiometricAuthStatus" -> {
                    // The status value is written into the JavaScript call through its string
                    // form.
                    val enabled = BiologyUtils.getBiologyEnableStatus()
                    webView.post(WebViewLoadTask(webView, "javascript:on_fle_biometric_status_result('${enabled}')", 3))
                }
                "beneficiary"->{
                    // The KA user takes priority: if one is cached, only it is changed and saved
                    // with saveKaUser; otherwise the common user is saved with saveUser.
                    if(getUserCacheService().kaUser() != null) {
                        val user = getUserCacheService().kaUser()
                        if (user != null) {
                            // With a null profile the user object is still saved, just unchanged.
                            user.profile?.beneficiary_enabled = false
                            getUserCacheService().saveKaUser(user)
                        }
                    } else {
                        val user = getUserCacheService().commonUser()
                        if (user != null) {
                            user.profile?.beneficiary_enabled = false
                            getUserCacheService().saveUser(user)
                        }
                    }
                }
                "biologyVerifyClose" -> {
                    val bizType = bundle?.getString("bizType")?.toInt() ?: 1
                    val keyVersion = bundle?.getString("keyVersion") ?: ""
                    val password = bundle?.getString("password") ?: ""
                    // Falls back to ANDROID_ID when no client_id is stored, and saves it so later
                    // requests reuse the same value.
                    var clientId = ConfigManager.getString("client_id")
                    if (android.text.TextUtils.isEmpty(clientId)) {
                        clientId = android.provider.Settings.Secure.getString(
                            AppContextHolder.context.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID
                        )
                        ConfigManager.putString("client_id", clientId)
                    }
                    val passwordPaymentInfo = PasswordPaymentInfo(clientId, keyVersion, password)
                    ActivityNavigator.webViewRef = WeakReference(webView)
                    // The callback is given bizType, and the WebView reference is stored before
                    // the call so the unbind result can reach the page.
                    flpForeignApiLazy.value.unbind(bizType, passwordPaymentInfo, unbindCallback(bizType))
                }
                "errorByCode"->{

                    // Both code and errorMessage are needed; if either is missing or empty the
                    // request ends with no action.
                    var errorCode = bundle?.getString("code", null)
                    var errorMessage = bundle?.getString("errorMessage", null)
                    if (!TextUtils.isEmpty(errorMessage)) {
                        // Decoded as UTF-8, e.g. "Session%20expired" becomes "Session expired"
                        // before it is shown in a dialog.
                        errorMessage = URLDecoder.decode(errorMessage, StandardCharsets.UTF_8.toString())
                    }
                if (TextUtils.isEmpty(errorCode) || TextUtils.isEmpty(errorMessage)) {
                    return
                }
                try {
                        // Only these four codes are handled; any other code is ignored.
                        when (errorCode) {
                            "500102" -> {
                                // 500102 and 200043 both trigger reLogin, but with different flags
                                // and modes: (false, 1) here, and (true, 2) for 200043.
                                AppUrlHelper.reLogin(session, false, 1)
                            }
                            "500101" -> {
                                // 500101 shows the decoded message with mainPageCallback, and
                                // 200042 does the same with registerPageCallback; each needs a
                                // SupportActivity with a top Fragment.
                                val activity = context as? SupportActivity
                                activity?.let {
                                    val atopFragment = it.getTopFragment() as? Fragment
                                    atopFragment?.let { it1 ->
                                        val listener =
                                            mainPageCallback(this)
                                        // The non-null assertion holds because the empty check
                                        // above already returned when errorMessage was empty.
                                        it1.requireActivity().alert(
                                            errorMessage!!,
                                            null,
                                            listener
                                        ).show()
                                    }
                                }
                            }
                            "200043" -> {
                                AppUrlHelper.reLogin(session, true, 2)
                            }
                            "200042" -> {
                                val activity = context as? SupportActivity
                                activity?.let {
                                    val atopFragment = it.getTopFragment() as? Fragment
                                    atopFragment?.let { it1 ->
                                        val listener =
                                            registerPageCallback(this)
                                        it1.requireActivity().alert(
                                            errorMessage!!,
                                            null,
                                            listener
                                        ).show()
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Log.e("okhttp",ex.toString())
                        ex.printStackTrace()
                    }
                }
                else->{
                    // Any other path, including a null one, goes to SchemeServiceImpl for generic
                    // handling.
                    val fragment = SchemeServiceImpl(context)
                    fragment.process(path)
                }
            }
        } catch (ex: Exception) {
            Log.e("okhttp",ex.toString())
            ex.printStackTrace()
        }

    }




    /**
     * Copies the bundled faceidmodel.bin asset to megvii/model under the app's external files
     * directory and returns the absolute path. The file is overwritten on every call. It returns
     * null if the directory cannot be created or any step of the copy throws; both streams are
     * closed in the finally block on every path.
     */
    fun copyFaceModel(mContext:Context):String?{
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        val dir = File(mContext.getExternalFilesDir("megvii"), "model")
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null
            }
        }
        try {
            val modelFile = File(dir, "faceidmodel.bin")
            fos = FileOutputStream(modelFile)
            inputStream = mContext.assets.open("faceidmodel.bin")

            val buf = ByteArray(1024)
            var len: Int
            // Each pass writes only len bytes, because the last read may fill just part of the
            // 1024-byte buffer; -1 marks the end of the asset.
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            return modelFile.absolutePath
        }catch (exception: java.lang.Exception){
            exception.printStackTrace()
        }finally {
            StreamUtils.closeQuietly(fos, inputStream)
        }
        return  null
    }

    companion object{
        @JvmStatic
        fun toLogin(velmeBexUserSchemaInterceptor: VelmeBexUserSchemaInterceptor) {
            // Throws if the application instance is null; the outer code does not catch this here.
            val context = ExpressApplication.instance!!.currentActivity
            if (context is SupportActivity) {
                val currentFragment = context.getTopFragment()
                // Skips the login action when there is no top fragment or when the top fragment is
                // already AppIndexFragment.
                if (currentFragment != null && !AppIndexFragment::class.java.isInstance(currentFragment)) {
                    // launchWhenCreated delays toLoginAction until the activity's lifecycle is at
                    // least CREATED, and passes AppIndexFragment's class name as the target.
                    context.lifecycleScope.launchWhenCreated(toLoginAction(velmeBexUserSchemaInterceptor, context, AppIndexFragment::class.java.name, null))
                }
            }
        }
    }
}
